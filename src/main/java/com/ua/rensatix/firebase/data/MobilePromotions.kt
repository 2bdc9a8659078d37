package com.ua.rensatix.firebase.data

import com.google.gson.annotations.SerializedName

/**
 * Both lists default to empty when the JSON key is absent.
 */
data class MobilePromotions(@SerializedName("campaignPromos") val campaignPromos: List<Promotion> = listOf(),
                            @SerializedName("defaultPromos") val defaultPromos: List<Promotion> = listOf()) {
}
