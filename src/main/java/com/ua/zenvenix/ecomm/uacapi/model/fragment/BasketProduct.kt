package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l as ResponseField
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

data class BasketProduct(
    val __typename: String,
    val product: Product,
    val eGiftCardDetails: EGiftCardDetail?
) {
    fun marshaller(): n = n {
        it.e(RESPONSE_FIELDS[0], __typename)
        it.g(RESPONSE_FIELDS[1], product.marshaller())
        // A null eGiftCardDetails passes null through, so the field is written as absent instead
        // of an empty object.
        it.g(RESPONSE_FIELDS[2], eGiftCardDetails?.marshaller())
    }

    data class Product(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): n = n {
            it.e(RESPONSE_FIELDS[0], __typename)
            // Product writes only __typename itself and lets the fragment append its own fields
            // into the same writer, mirroring how invoke reads the spread from the same object.
            fragments.marshaller().marshal(it)
        }

        data class Fragments(
            val basketProductDetails: BasketProductDetails
        ) {
            fun marshaller(): n = n {
                basketProductDetails.marshaller().marshal(it)
            }
        }

        companion object {
            // The second entry is the field through which the fragment spread is read.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.l("__typename", "__typename", null, false, null)
            )

            /**
             * Field order in RESPONSE_FIELDS matters: index 0 is the scalar __typename, index 1 is
             * the same key reused to reach the fragment spread.
             */
            operator fun invoke(reader: o): Product = Product(
                __typename = reader.h(RESPONSE_FIELDS[0]),
                fragments = reader.e(RESPONSE_FIELDS[1]) { _, fragmentReader ->
                    val basketProductDetails = BasketProductDetails(fragmentReader)
                    // The fragment reader is handed straight to BasketProductDetails, so the
                    // spread's fields are read from the product object itself rather than from a
                    // nested object.
                    Fragments(
                        basketProductDetails = basketProductDetails
                    )
                }
            )
        }
    }

    data class EGiftCardDetail(
        val __typename: String,
        val from: String,
        val recipientName: String,
        val recipientEmail: String,
        val message: String?,
        val deliveryDate: Any,
        val amount: Int
    ) {
        fun marshaller(): n = n {
            it.e(RESPONSE_FIELDS[0], __typename)
            it.e(RESPONSE_FIELDS[1], from)
            it.e(RESPONSE_FIELDS[2], recipientName)
            it.e(RESPONSE_FIELDS[3], recipientEmail)
            // message is the only nullable field in EGiftCardDetail, matching its true flag in
            // RESPONSE_FIELDS.
            it.e(RESPONSE_FIELDS[4], message)
            // The cast is required because deliveryDate is declared with CustomType.DATETIME; the
            // writer encodes the value through that scalar type, so deliveryDate stays Any here
            // rather than a concrete date class.
            it.b(RESPONSE_FIELDS[5] as ResponseField.c_2, deliveryDate)
            it.a(RESPONSE_FIELDS[6], amount)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.l("from", "from", null, false, null),
                ResponseField.l("recipientName", "recipientName", null, false, null),
                ResponseField.l("recipientEmail", "recipientEmail", null, false, null),
                ResponseField.l("message", "message", null, true, null),
                ResponseField.e("deliveryDate", "deliveryDate", null, false, CustomType.DATETIME, null),
                ResponseField.i("amount", "amount", null, false, null)
            )

            operator fun invoke(reader: o): EGiftCardDetail = EGiftCardDetail(
                __typename = reader.h(RESPONSE_FIELDS[0]),
                from = reader.h(RESPONSE_FIELDS[1]),
                recipientName = reader.h(RESPONSE_FIELDS[2]),
                recipientEmail = reader.h(RESPONSE_FIELDS[3]),
                message = reader.h(RESPONSE_FIELDS[4]),
                deliveryDate = reader.a(RESPONSE_FIELDS[5] as ResponseField.c_2),
                amount = reader.c(RESPONSE_FIELDS[6])
            )
        }
    }

    companion object {
        val FRAGMENT_DEFINITION: String = "fragment BasketProduct on ProductItem {\n" +
                "  __typename\n" +
                "  product {\n" +
                "    __typename\n" +
                "    ...BasketProductDetails\n" +
                "  }\n" +
                "  eGiftCardDetails {\n" +
                "    __typename\n" +
                "    from\n" +
                "    recipientName\n" +
                "    recipientEmail\n" +
                "    message\n" +
                "    deliveryDate\n" +
                "    amount\n" +
                "  }\n" +
                "}"
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.l("__typename", "__typename", null, false, null),
            ResponseField.k("product", "product", null, false, null),
            ResponseField.k("eGiftCardDetails", "eGiftCardDetails", null, true, null)
        )

        /**
         * Only ProductItem matches, the type named in FRAGMENT_DEFINITION.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf("ProductItem")
        /**
         * product is declared non-null and eGiftCardDetails nullable, matching the false and true
         * flags on their response fields; a missing gift card yields null.
         */
        operator fun invoke(reader: o): BasketProduct = BasketProduct(
            __typename = reader.h(RESPONSE_FIELDS[0]),
            product = reader.b(RESPONSE_FIELDS[1]) { Product(it) },
            eGiftCardDetails = reader.b(RESPONSE_FIELDS[2]) { EGiftCardDetail(it) }
        )
    }
}
