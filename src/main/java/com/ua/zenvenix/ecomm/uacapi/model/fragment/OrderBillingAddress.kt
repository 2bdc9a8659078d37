package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

data class OrderBillingAddress(
    val __typename: String, 
    val billingAddress: BillingAddress?
) {
    fun marshaller(): n {
        return n { writer ->
            writer.e(RESPONSE_FIELDS[0], this@OrderBillingAddress.__typename)
            // A null billingAddress passes null rather than a nested marshaller.
            writer.g(RESPONSE_FIELDS[1], this@OrderBillingAddress.billingAddress?.marshaller())
        }
    }

    data class BillingAddress(
        val __typename: String, 
        val id: String?, 
        val firstName: String, 
        val lastName: String, 
        val address1: String, 
        val address2: String?, 
        val postBox: String?, 
        val city: String, 
        val stateCode: String?, 
        val postalCode: String, 
        val countryCode: String
    ) {
        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], this@BillingAddress.__typename)
                // id is the only custom-typed field, so it goes through writer.b with the cast
                // entry rather than writer.e.
                writer.b(RESPONSE_FIELDS[1] as l.c_2, this@BillingAddress.id)
                writer.e(RESPONSE_FIELDS[2], this@BillingAddress.firstName)
                writer.e(RESPONSE_FIELDS[3], this@BillingAddress.lastName)
                writer.e(RESPONSE_FIELDS[4], this@BillingAddress.address1)
                writer.e(RESPONSE_FIELDS[5], this@BillingAddress.address2)
                writer.e(RESPONSE_FIELDS[6], this@BillingAddress.postBox)
                writer.e(RESPONSE_FIELDS[7], this@BillingAddress.city)
                writer.e(RESPONSE_FIELDS[8], this@BillingAddress.stateCode)
                writer.e(RESPONSE_FIELDS[9], this@BillingAddress.postalCode)
                writer.e(RESPONSE_FIELDS[10], this@BillingAddress.countryCode)
            }
        }

        companion object {
            /**
             * Entries are read by position: index N here must match RESPONSE_FIELDS[N] in
             * marshaller and invoke, and the constructor parameter order. Index 1 alone is built
             * with l.e and CustomType.ID, so only that entry is cast to l.c_2.
             */
            private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.e("id", "id", null, true, CustomType.ID, null),
                l.l("firstName", "firstName", null, false, null),
                l.l("lastName", "lastName", null, false, null),
                l.l("address1", "address1", null, false, null),
                l.l("address2", "address2", null, true, null), 
                l.l("postBox", "postBox", null, true, null), 
                l.l("city", "city", null, false, null), 
                l.l("stateCode", "stateCode", null, true, null),
                l.l("postalCode", "postalCode", null, false, null), 
                l.l("countryCode", "countryCode", null, false, null)
            )
            /**
             * Arguments are positional and all are Strings, so reordering RESPONSE_FIELDS or the
             * constructor swaps values without a compile error.
             */
            operator fun invoke(reader: o): BillingAddress {
                return BillingAddress(
                    reader.h(
                        RESPONSE_FIELDS[0]), 
                    reader.a(RESPONSE_FIELDS[1] as l.c_2) as String?, 
                    reader.h(RESPONSE_FIELDS[2]), 
                    reader.h(RESPONSE_FIELDS[3]), 
                    reader.h(RESPONSE_FIELDS[4]), 
                    reader.h(RESPONSE_FIELDS[5]), 
                    reader.h(RESPONSE_FIELDS[6]), 
                    reader.h(RESPONSE_FIELDS[7]), 
                    reader.h(RESPONSE_FIELDS[8]), 
                    reader.h(RESPONSE_FIELDS[9]), 
                    reader.h(RESPONSE_FIELDS[10])
                )
            }
        }
    }

    companion object {
        /**
         * This selection set must list the same fields as the two RESPONSE_FIELDS arrays. Adding a
         * field here without adding it there leaves it unread.
         */
        val FRAGMENT_DEFINITION = "fragment OrderBillingAddress on BasketOrder {\n  __typename\n  billingAddress {\n    __typename\n    id\n    firstName\n    lastName\n    address1\n    address2\n    postBox\n    city\n    stateCode\n    postalCode\n    countryCode\n  }\n}"
        /**
         * Index 1 is the nested object, marked nullable to match the optional billingAddress.
         */
        private val RESPONSE_FIELDS = arrayOf(
            l.l("__typename", "__typename", null, false, null), 
            l.k("billingAddress", "billingAddress", null, true, null)
        )
        val POSSIBLE_TYPES = arrayOf("Basket", "OrderReceipt")
        operator fun invoke(reader: o): OrderBillingAddress {
            return OrderBillingAddress(
                reader.h(RESPONSE_FIELDS[0]), 
                reader.b(RESPONSE_FIELDS[1]) { BillingAddress.invoke(it) }
            )
        }
    }
}
