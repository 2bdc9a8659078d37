package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.h

/**
 * Exposes styleCode as the single variable of the query.
 */
class ProductDetailStyleQueryVariablesClosure internal constructor(
    private val query: ProductDetailStyleQuery
) : h.b_2() {
    /**
     * The key "styleCode" must match the one in valueMap.
     */
    override fun marshaller(): d_2 = d_2 { writer ->
        writer.writeString("styleCode", query.styleCode)
    }

    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also {
        it["styleCode"] = query.styleCode
    }
}
