package io.uacf.rollouts.internal.service;

import android.os.Build;

import com.google.gson.annotations.Expose;

import io.uacf.core.app.UacfUserAccountDomain;

import java.util.List;

public class VariantsRequest {
    @Expose final private String platform = "Android";
    @Expose final private String os = "Android";
    @Expose final private String osVersion = Build.VERSION.RELEASE;
    @Expose private String appVersion;
    @Expose private String userId;
    @Expose private String deviceId;
    @Expose private String customId;
    @Expose private UacfUserAccountDomain domain;
    @Expose private String locale;
    @Expose private String application;
    @Expose private List<String> rollouts;

    /**
     * Identity fields may be null; whichever are set are sent to resolve the user's variants.
     */
    public VariantsRequest(UacfUserAccountDomain domain, String userId, String deviceId, String customId, String application) {
        this.domain = domain;
        this.userId = userId;
        this.deviceId = deviceId;
        this.customId = customId;
        this.application = application;
    }

    public VariantsRequest withAppVersion(String appVersion) {
        this.appVersion = appVersion;

        return this;
    }

    /**
     * Overwrites the application passed to the constructor, so the last call wins.
     */
    public VariantsRequest withApplication(String application) {
        this.application = application;
        return this;
    }

    public VariantsRequest withLocale(String locale) {
        this.locale = locale;
        return this;
    }

    /**
     * The list is kept as given, so later changes by the caller show up in the request.
     */
    public VariantsRequest withRollouts(List<String> rollouts) {
        this.rollouts = rollouts;

        return this;
    }
}
