package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

data class ProductEGiftCardInfo(
    val __typename: String,
    val recipientName: String,
    val recipientEmail: String,
    val fromName: String,
    val amount: Double
) {
    /**
     * Writes fields in RESPONSE_FIELDS order; amount needs f, the double writer, not e.
     */
    fun marshaller(): n = n {
        it.e(RESPONSE_FIELDS[0], __typename)
        it.e(RESPONSE_FIELDS[1], recipientName)
        it.e(RESPONSE_FIELDS[2], recipientEmail)
        it.e(RESPONSE_FIELDS[3], fromName)
        it.f(RESPONSE_FIELDS[4], amount)
    }

    companion object {
        /**
         * Indexes here are shared by marshaller and invoke, so reordering must update both.
         */
        private val RESPONSE_FIELDS: Array<l> = arrayOf(
            l.l("__typename", "__typename", null, false, null),
            l.l("recipientName", "recipientName", null, false, null),
            l.l("recipientEmail", "recipientEmail", null, false, null),
            l.l("fromName", "fromName", null, false, null),
            l.f("amount", "amount", null, false, null)
        )
        /**
         * Must select the same fields that RESPONSE_FIELDS declares.
         */
        val FRAGMENT_DEFINITION: String = """fragment ProductEGiftCardInfo on OIS_VariantProductEGiftCard {
  __typename
  recipientName
  recipientEmail
  fromName
  amount
}"""

        val POSSIBLE_TYPES: Array<String> = arrayOf("OIS_VariantProductEGiftCard")

        /**
         * Every field is declared non-null, so each read here yields a value for the constructor.
         */
        operator fun invoke(reader: o): ProductEGiftCardInfo {
            val __typename = reader.h(RESPONSE_FIELDS[0])
            val recipientName = reader.h(RESPONSE_FIELDS[1])
            val recipientEmail = reader.h(RESPONSE_FIELDS[2])
            val fromName = reader.h(RESPONSE_FIELDS[3])
            val amount = reader.g(RESPONSE_FIELDS[4])
            return ProductEGiftCardInfo(
                __typename = __typename,
                recipientName = recipientName,
                recipientEmail = recipientEmail,
                fromName = fromName,
                amount = amount
            )
        }
    }
}
