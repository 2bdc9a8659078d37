package com.ua.rensatix.common.app

/**
 * Holds the campaigns the user has opted into.
 */
class CampaignOptInPreferences {

    /**
     * Opted-in campaign IDs.
     */
    var optedInCampaigns: String? = null
        /**
         * Only this class can assign the value, so outside code only reads it.
         */
        private set

    override fun toString(): String {
        // A null value is printed as the text "null".
        return String.format("optedInCampaigns: %s", optedInCampaigns)
    }
}
