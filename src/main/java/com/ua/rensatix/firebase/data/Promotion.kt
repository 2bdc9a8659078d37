package com.ua.rensatix.firebase.data

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Campaign id is read from the JSON key "cid"; every field may be null.
 */
data class Promotion(@SerializedName("id") val id: String? = null,
                     @SerializedName("type") val type: String? = null,
                     @SerializedName("cid") val campaignId: String? = null,
                     @SerializedName("promoCode") val promoCode: String? = null,
                     @SerializedName("startDate") val startDate: Date? = null,
                     @SerializedName("endDate") val endDate: Date? = null) {

    /**
     * Empty companion allows extension functions on Promotion.Companion.
     */
    companion object {}

    val isSingleUsePromo: Boolean by lazy {
        // Case-insensitive match; a null type counts as not single-use.
        type?.equals("single-use", ignoreCase = true) ?: false
    }
}
