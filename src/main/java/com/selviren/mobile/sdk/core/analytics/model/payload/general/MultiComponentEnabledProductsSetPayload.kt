package com.selviren.mobile.sdk.core.analytics.model.payload.general

import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class MultiComponentEnabledProductsSetPayload(private val products: Collection<KlarnaProduct>) :
    AnalyticsPayload {

    override val type = "component"

    override fun toPayloadMap(): Map<String, String?>? {
        // Product values are joined with commas, so two products give "a,b" and an empty
        // collection gives "".
        return mutableMapOf("products" to products.joinToString(",") { it.value })
    }
}
