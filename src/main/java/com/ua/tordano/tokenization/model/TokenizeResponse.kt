package com.ua.tordano.tokenization.model

import com.google.gson.annotations.SerializedName

/**
 * The token that stands for the card from now on, with what may be shown of the card.
 */
data class TokenizeResponse(
    @SerializedName("token") val token: String?,
    @SerializedName("last_four") val lastFour: String?,
    @SerializedName("card_type") val cardType: String?,
    @SerializedName("cc_bin_range") val ccBinRange: String?,
)
