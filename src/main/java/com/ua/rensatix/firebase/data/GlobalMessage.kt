package com.ua.rensatix.firebase.data

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * All fields are nullable with defaults so Gson can build the object when keys are missing; the
 * reappearance interval is read from JSON key "reappearanceInterval".
 */
data class GlobalMessage(@SerializedName("id") val id: String? = null,
                         @SerializedName("message") val message: String? = null,
                         @SerializedName("iconAsset") val iconAsset: String? = null,
                         @SerializedName("iconAssetAlternate") val iconAssetAlternate: String? = null,
                         @SerializedName("startDate") val startDate: Date? = null,
                         @SerializedName("endDate") val endDate: Date? = null,
                         @SerializedName("reappearanceInterval") val reappearanceIntervalInSecs: Long? = null) {

    /**
     * Empty companion allows extension functions to be declared as GlobalMessage.Companion
     * members.
     */
    companion object {}
}
