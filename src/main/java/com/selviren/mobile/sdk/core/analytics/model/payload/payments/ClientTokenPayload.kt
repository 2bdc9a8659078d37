package com.selviren.mobile.sdk.core.analytics.model.payload.payments

import com.google.gson.annotations.SerializedName

/**
 * Gson writes these fields under the snake_case SerializedName keys, not the property names.
 */
internal data class ClientTokenPayload(
    @SerializedName("session_id")
    var sessionId: String?,
    @SerializedName("purchase_country")
    var purchaseCountry: String?,
    @SerializedName("merchant_name")
    var merchantName: String?
)
