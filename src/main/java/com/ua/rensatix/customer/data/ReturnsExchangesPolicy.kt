package com.ua.rensatix.customer.data

import com.google.gson.annotations.SerializedName
import com.ua.rensatix.firebase.data.PolicyDetails

/**
 * Parsed from JSON with Gson.
 * All fields default to null, which also gives it an empty constructor.
 */
data class ReturnsExchangesPolicy(
    @SerializedName("returns") val returnsPolicy: PolicyDetails? = null,
    @SerializedName("refunds") val refundsPolicy: PolicyDetails? = null,
    @SerializedName("exchanges") val exchangesPolicy: PolicyDetails? = null
)
