package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.ExclusiveType

data class VariantProductInventory(
        val __typename: String,
        val inventory: Inventory?
) {
    fun marshaller(): n = n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        // A null inventory is written as null; the nested marshaller runs only when inventory is
        // present.
        writer.g(RESPONSE_FIELDS[1], inventory?.marshaller())
    }

    data class Inventory(
            val __typename: String,
            val orderable: Boolean?,
            val preorderable: Boolean?,
            val stockLevel: Int?,
            val exclusiveType: ExclusiveType,
            val inStockDate: Any?
    ) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.d(RESPONSE_FIELDS[1], orderable)
            writer.d(RESPONSE_FIELDS[2], preorderable)
            writer.a(RESPONSE_FIELDS[3], stockLevel)
            writer.e(RESPONSE_FIELDS[4], exclusiveType.rawValue)
            // Cast is required because inStockDate is declared as a custom scalar field with
            // CustomType.DATETIME, and the custom-scalar writer and reader take that subtype.
            writer.b(RESPONSE_FIELDS[5] as l.c, inStockDate)
        }

        companion object {
            /**
             * Entry order matters: the marshaller and invoke index this array by position, so
             * inserting a field shifts every index after it.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    l.l("__typename", "__typename", null, false, null),
                    l.d("orderable", "orderable", null, true, null),
                    l.d("preorderable", "preorderable", null, true, null),
                    l.i("stockLevel", "stockLevel", null, true, null),
                    l.g("exclusiveType", "exclusiveType", null, false, null),
                    l.e("inStockDate", "inStockDate", null, true, CustomType.DATETIME, null)
            )


            operator fun invoke(reader: o): Inventory = Inventory(
                    __typename = reader.h(RESPONSE_FIELDS[0]),
                    orderable = reader.f(RESPONSE_FIELDS[1]),
                    preorderable = reader.f(RESPONSE_FIELDS[2]),
                    stockLevel = reader.c(RESPONSE_FIELDS[3]),
                    exclusiveType = reader.h(RESPONSE_FIELDS[4]).let {
                        // The raw string is mapped through safeValueOf rather than a plain enum
                        // lookup, so the mapping happens in one place for every value the server
                        // sends.
                        ExclusiveType.safeValueOf(
                                it
                        )
                    },
                    inStockDate = reader.a(RESPONSE_FIELDS[5] as l.c)
            )
        }
    }

    companion object {
        private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.k("inventory", "inventory", null, true, null)
        )

        /**
         * This selection must match RESPONSE_FIELDS in both classes; a field added here and not
         * there is never read.
         */
        val FRAGMENT_DEFINITION =
            "fragment VariantProductInventory on VariantProduct {\n  __typename\n  inventory {\n    __typename\n    orderable\n    preorderable\n    stockLevel\n    exclusiveType\n    inStockDate\n  }\n}"

        /**
         * The fragment applies only to results whose __typename is VariantProduct.
         */
        val POSSIBLE_TYPES = arrayOf("VariantProduct")


        operator fun invoke(reader: o): VariantProductInventory =
            VariantProductInventory(
                    __typename = reader.h(RESPONSE_FIELDS[0]),
                    inventory = reader.b(RESPONSE_FIELDS[1]) { reader ->
                        Inventory(reader)
                    }
            )
    }
}
