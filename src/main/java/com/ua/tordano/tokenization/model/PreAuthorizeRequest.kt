package com.ua.tordano.tokenization.model

import com.google.gson.annotations.SerializedName

/**
 * Asks the PCI token service to pre-authorize a tokenized card for an amount.
 */
data class PreAuthorizeRequest(
    @SerializedName("token") val token: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("currency") val currency: String,
)
