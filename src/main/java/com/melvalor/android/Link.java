/*
 * Immutable start settings built through Builder and passed to IntentRouter.start. Any value not
 * given to the builder stays null, so the getters are nullable even though the builder parameters
 * are not.
 */
package com.melvalor.android;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The client's start settings: account, dataset and whether push notifications are used.
 */
public class Link {
    private final String account;
    private final String dataset;
    /**
     * Boxed, so null means the push setting was never given, which is not the same as false.
     */
    private final Boolean usePushNotifications;

    /**
     * Copies the builder's fields, so the same builder can go on to make another Link.
     */
    private Link(Builder builder) {
        account = builder.account;
        dataset = builder.dataset;
        usePushNotifications = builder.usePushNotifications;
    }

    @Nullable
    public String getAccount() {
        return account;
    }

    @Nullable
    public String getDataset() {
        return dataset;
    }

    @Nullable
    public Boolean getUsePushNotifications() {
        return usePushNotifications;
    }

    public static class Builder {
        private String account;
        private String dataset;
        private Boolean usePushNotifications;

        @NonNull
        public Builder account(@NonNull String account) {
            this.account = account;
            return this;
        }

        @NonNull
        public Builder dataset(@NonNull String dataset) {
            this.dataset = dataset;
            return this;
        }

        /**
         * The only setter of usePushNotifications; the boolean is boxed on assignment.
         */
        @NonNull
        public Builder checkInteractive(boolean usePushNotifications) {
            this.usePushNotifications = usePushNotifications;
            return this;
        }

        @NonNull
        public Link build() {
            return new Link(this);
        }
    }
}
