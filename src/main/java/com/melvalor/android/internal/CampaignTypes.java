/*
 * Holder of two campaign interfaces: the read-only campaign view handed to listeners, and the
 * single-method listener that receives it. It cannot be instantiated.
 */
package com.melvalor.android.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;

/**
 * A campaign as handed to handlers, and the handler of a target's campaigns.
 */
public final class CampaignTypes {
    private CampaignTypes() {
    }

    public interface Campaign {
        @Nullable
        String getCampaignId();

        @Nullable
        String getCampaignName();

        @Nullable
        String getExperienceId();

        @Nullable
        String getMessageId();

        @Nullable
        JSONArray getPromotedItemKeys();

        /**
         * Not nullable, unlike the other getters, which may return null.
         */
        boolean isControlGroup();
    }

    public interface CampaignListener {
        void handleCampaign(@NonNull Campaign campaign);
    }
}
