package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

data class ProductFit(
    val __typename: String,
    val fitType: String?
) {
    fun marshaller(): n = n {
        it.e(RESPONSE_FIELDS[0], __typename)
        it.e(RESPONSE_FIELDS[1], fitType)
    }

    companion object {
        /**
         * fitType is declared nullable (true), unlike __typename.
         */
        private val RESPONSE_FIELDS: Array<l> = arrayOf(
            l.l("__typename", "__typename", null, false, null),
            l.l("fitType", "fitType", null, true, null)
        )
        val FRAGMENT_DEFINITION: String = """fragment ProductFit on Product {
  __typename
  fitType
}"""

        /**
         * The fragment targets Product, which resolves to these concrete types.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf("VariantProduct", "MasterProduct")

        operator fun invoke(reader: o): ProductFit {
            val __typename = reader.h(RESPONSE_FIELDS[0])
            // May be null, matching the nullable declaration.
            val fitType = reader.h(RESPONSE_FIELDS[1])
            return ProductFit(
                __typename = __typename,
                fitType = fitType
            )
        }
    }
}
