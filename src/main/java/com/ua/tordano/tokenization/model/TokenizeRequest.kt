package com.ua.tordano.tokenization.model

import com.google.gson.annotations.SerializedName

/**
 * A card to be exchanged for a token by the PCI token service.
 */
data class TokenizeRequest(
    @SerializedName("card_number") val cardNumber: String,
    @SerializedName("expires_month") val expiresMonth: String?,
    @SerializedName("expires_year") val expiresYear: String?,
    @SerializedName("name_on_card") val nameOnCard: String? = null,
)
