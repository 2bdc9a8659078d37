package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

data class ProductPromotions(
        val __typename: String,
        val productPromotions: List<ProductPromotion?>?
) {
    fun marshaller(): n {
        return n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            // A null list writes no items, and a null promotion is written as a null item.
            writer.c(RESPONSE_FIELDS[1], productPromotions) { value, listItemWriter -> value?.let { it.forEach { it: ProductPromotion? -> listItemWriter.b(it?.marshaller()) } } }
        }
    }
    data class ProductPromotion(
            val __typename: String,
            val promotionMsg: String?
    ) {
        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], promotionMsg)
            }
        }
        companion object {
            /**
             * The response name promotionMsg is an alias of calloutMsg, matching "promotionMsg:
             * calloutMsg" in the fragment text. Changing either name here breaks reading that
             * field.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(l.l("__typename", "__typename", null, false, null), l.l("promotionMsg", "calloutMsg", null, true, null))
            operator fun invoke(reader: o): ProductPromotion {
                return ProductPromotion(reader.h(RESPONSE_FIELDS[0]), reader.h(RESPONSE_FIELDS[1]))
            }
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<l> = arrayOf(l.l("__typename", "__typename", null, false, null), l.j("productPromotions", "productPromotions", null, true, null))
        val FRAGMENT_DEFINITION = ("fragment ProductPromotions on MasterProduct {\n"
                + "  __typename\n"
                + "  productPromotions {\n"
                + "    __typename\n"
                + "    promotionMsg: calloutMsg\n"
                + "  }\n"
                + "}")
        /**
         * This fragment applies only to MasterProduct, the same type named in FRAGMENT_DEFINITION.
         */
        val POSSIBLE_TYPES = arrayOf("MasterProduct")
        operator fun invoke(reader: o): ProductPromotions {
            // Nested promotions are read with ProductPromotion's own field table, not this one.
            return ProductPromotions(reader.h(RESPONSE_FIELDS[0]), reader.d(RESPONSE_FIELDS[1]) { reader -> reader.a { reader -> ProductPromotion(reader) } })
        }
    }
}
