package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

data class BasketTotals (
    val __typename: String,
    val totals: Total?
) {
    fun marshaller(): n = n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        // A null totals is written as null rather than skipped.
        writer.g(RESPONSE_FIELDS[1], totals?.marshaller())
    }
    data class Total (
        val __typename: String,
        val productTotal: Double?,
        val subTotal: Double?,
        val orderTotal: Double?,
        val shipping: Double?,
        val tax: Double?
    ) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            // Write order and indexes must match RESPONSE_FIELDS and the reads in invoke, so
            // reordering the array shifts every field.
            writer.f(RESPONSE_FIELDS[1], productTotal)
            writer.f(RESPONSE_FIELDS[2], subTotal)
            writer.f(RESPONSE_FIELDS[3], orderTotal)
            writer.f(RESPONSE_FIELDS[4], shipping)
            writer.f(RESPONSE_FIELDS[5], tax)
        }
        companion object {
            /**
             * Each entry pairs the Kotlin response name with the schema field it is aliased from,
             * matching the aliases in FRAGMENT_DEFINITION (productTotal reads productSub, subTotal
             * reads product, orderTotal reads order). Only __typename is non-null.
             */
            private val RESPONSE_FIELDS = arrayOf(l.l("__typename", "__typename", null, false, null), l.f("productTotal", "productSub", null, true, null), l.f("subTotal", "product", null, true, null), l.f("orderTotal", "order", null, true, null), l.f("shipping", "shipping", null, true, null), l.f("tax", "tax", null, true, null))
            operator fun invoke(reader: o): Total {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val productTotal = reader.g(RESPONSE_FIELDS[1])
                val subTotal = reader.g(RESPONSE_FIELDS[2])
                val orderTotal = reader.g(RESPONSE_FIELDS[3])
                val shipping = reader.g(RESPONSE_FIELDS[4])
                val tax = reader.g(RESPONSE_FIELDS[5])
                return Total(__typename, productTotal, subTotal, orderTotal, shipping, tax)
            }
        }
    }
    companion object {
        /**
         * The aliases here must stay in step with the response names in both RESPONSE_FIELDS
         * arrays, or parsed values land under the wrong property.
         */
        val FRAGMENT_DEFINITION = "fragment BasketTotals on Basket {\n" + "  __typename\n" + "  totals {\n" + "    __typename\n" + "    productTotal: productSub\n" + "    subTotal: product\n" + "    orderTotal: order\n" + "    shipping\n" + "    tax\n" + "  }\n" + "}"
        private val RESPONSE_FIELDS = arrayOf(l.l("__typename", "__typename", null, false, null), l.k("totals", "totals", null, true, null))
        val POSSIBLE_TYPES = arrayOf("Basket")
        operator fun invoke(reader: o): BasketTotals {
            val __typename = reader.h(RESPONSE_FIELDS[0])
            // A null totals object yields null without invoking Total.
            val totals = reader.b<Total>(RESPONSE_FIELDS[1]) { reader -> Total(reader) }
            return BasketTotals(__typename, totals)
        }
    }
}
