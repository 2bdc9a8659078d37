package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l as ResponseField
import b.c.a.h.n as ResponseFieldMarshaller
import b.c.a.h.o as ResponseReader

data class BasketUiHints(
    val __typename: String,
    val uiHints: UiHint?
) {
    data class UiHint(
        val __typename: String,
        val giftcardsHide: Boolean?,
        val idMeHide: Boolean?,
        val paymentPayPalHide: Boolean?,
        val paymentKlarnaHide: Boolean?,
        val paymentsHide: Boolean?,
        val promoCodeHide: Boolean?,
        val shippingAddressesHide: Boolean?,
        val shippingOptionsHide: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            // The hint flags are nullable, so a null flag is written through as null rather than
            // defaulting to false.
            writer.d(RESPONSE_FIELDS[1], giftcardsHide)
            writer.d(RESPONSE_FIELDS[2], idMeHide)
            writer.d(RESPONSE_FIELDS[3], paymentPayPalHide)
            writer.d(RESPONSE_FIELDS[4], paymentKlarnaHide)
            writer.d(RESPONSE_FIELDS[5], paymentsHide)
            writer.d(RESPONSE_FIELDS[6], promoCodeHide)
            writer.d(RESPONSE_FIELDS[7], shippingAddressesHide)
            writer.d(RESPONSE_FIELDS[8], shippingOptionsHide)
        }

        companion object {
            /**
             * Each entry's index is shared by marshaller() and invoke(); inserting or reordering a
             * field shifts every later index, so all three lists must change together.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.d("giftcardsHide", "giftcardsHide", null, true, null),
                ResponseField.d("idMeHide", "idMeHide", null, true, null),
                ResponseField.d("paymentPayPalHide", "paymentPayPalHide", null, true, null),
                ResponseField.d("paymentKlarnaHide", "paymentKlarnaHide", null, true, null),
                ResponseField.d("paymentsHide", "paymentsHide", null, true, null),
                ResponseField.d("promoCodeHide", "promoCodeHide", null, true, null),
                ResponseField.d("shippingAddressesHide", "shippingAddressesHide", null, true, null),
                ResponseField.d("shippingOptionsHide", "shippingOptionsHide", null, true, null)
            )

            /**
             * Fields are read by the same indexes the marshaller writes, so a value written here
             * reads back into the same property.
             */
            operator fun invoke(reader: ResponseReader): UiHint = UiHint(
                __typename = reader.h(RESPONSE_FIELDS[0]),
                giftcardsHide = reader.f(RESPONSE_FIELDS[1]),
                idMeHide = reader.f(RESPONSE_FIELDS[2]),
                paymentPayPalHide = reader.f(RESPONSE_FIELDS[3]),
                paymentKlarnaHide = reader.f(RESPONSE_FIELDS[4]),
                paymentsHide = reader.f(RESPONSE_FIELDS[5]),
                promoCodeHide = reader.f(RESPONSE_FIELDS[6]),
                shippingAddressesHide = reader.f(RESPONSE_FIELDS[7]),
                shippingOptionsHide = reader.f(RESPONSE_FIELDS[8])
            )
        }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        // When uiHints is null no nested marshaller is built and the field is written as null.
        writer.g(RESPONSE_FIELDS[1], uiHints?.marshaller())
    }

    companion object {
        /**
         * The selection must list the same fields as RESPONSE_FIELDS and UiHint.RESPONSE_FIELDS; a
         * field missing here is absent from the response the reader expects.
         */
        val FRAGMENT_DEFINITION: String = "fragment BasketUiHints on Basket {\n" +
            "  __typename\n" +
            "  uiHints {\n" +
            "    __typename\n" +
            "    giftcardsHide\n" +
            "    idMeHide\n" +
            "    paymentPayPalHide\n" +
            "    paymentKlarnaHide\n" +
            "    paymentsHide\n" +
            "    promoCodeHide\n" +
            "    shippingAddressesHide\n" +
            "    shippingOptionsHide\n" +
            "  }\n" +
            "}"

        /**
         * The fragment applies only to the Basket type named in its "on Basket" clause.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf("Basket")

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.l("__typename", "__typename", null, false, null),
            ResponseField.k("uiHints", "uiHints", null, true, null)
        )

        operator fun invoke(reader: ResponseReader): BasketUiHints = BasketUiHints(
            __typename = reader.h(RESPONSE_FIELDS[0]),
            uiHints = reader.b(RESPONSE_FIELDS[1]) { reader ->
                UiHint.invoke(reader)
            }
        )
    }
}
