package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l as ResponseField
import b.c.a.h.n as ResponseFieldMarshaller
import b.c.a.h.o as ResponseReader

/**
 * [RmaOrderItem] represents a GraphQL fragment object type on an order which
 * contains the payment instruments used to place it
 */
data class RmaOrderItem(
    val __typename: String,
    /**
     * @return The [PaymentInstrument]s used
     * to place the order.
     */
    val paymentInstruments: List<PaymentInstrument?>
) {
    data class PaymentMethod(
        val __typename: String,
        /**
         * @return The [PaymentMethod.id] of this
         * particular [PaymentInstrument].
         */
        val id: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.e(RESPONSE_FIELDS[0], __typename)
            it.e(RESPONSE_FIELDS[1], id)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.l("id", "id", null, false, null)
            )

            /**
             * Both fields are declared non-null, so the reader is expected to supply a value for
             * each.
             */
            operator fun invoke(reader: ResponseReader): PaymentMethod {
                val __typename: String = reader.h(RESPONSE_FIELDS[0])
                val id: String = reader.h(RESPONSE_FIELDS[1])
                return PaymentMethod(
                    __typename = __typename,
                    id = id
                )
            }
        }
    }

    data class PaymentInstrument(
        val __typename: String,
        /**
         * @return A [PaymentMethod]
         */
        val paymentMethod: PaymentMethod?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.e(RESPONSE_FIELDS[0], __typename)
            // The payment method is optional (declared nullable); a null is written when the
            // instrument has none.
            it.g(RESPONSE_FIELDS[1], paymentMethod?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.k("paymentMethod", "paymentMethod", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): PaymentInstrument {
                val __typename: String = reader.h(RESPONSE_FIELDS[0])
                // The nested object is read with its own reader and its own RESPONSE_FIELDS, whose
                // indexes are separate from this class's.
                val paymentMethod: PaymentMethod? = reader.b<PaymentMethod>(RESPONSE_FIELDS[1]) { reader ->
                    PaymentMethod.invoke(reader = reader)
                }
                return PaymentInstrument(
                    __typename = __typename,
                    paymentMethod = paymentMethod
                )
            }
        }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.e(RESPONSE_FIELDS[0], __typename)
        // Each element is written through its own marshaller; a null element is passed through as
        // a null list item, so the list keeps its length and order.
        it.c<PaymentInstrument>(RESPONSE_FIELDS[1], paymentInstruments) { list, listItemWriter ->
            list?.forEach { value ->
                listItemWriter.b(value?.marshaller())
            }
        }
    }

    companion object {
        /**
         * The list field is declared non-null, but its elements may still be null, matching
         * List<PaymentInstrument?>.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.l("__typename", "__typename", null, false, null),
            ResponseField.j("paymentInstruments", "paymentInstruments", null, false, null)
        )

        /**
         * The selection here must stay in step with RESPONSE_FIELDS at every nesting level; a
         * field added here but not there is never read.
         */
        val FRAGMENT_DEFINITION: String = "fragment RmaOrderItem on OIS_Order {\n" +
                "  __typename\n" +
                "  paymentInstruments {\n" +
                "    __typename\n" +
                "    paymentMethod {\n" +
                "      __typename\n" +
                "      id\n" +
                "    }\n" +
                "  }\n" +
                "}"

        val POSSIBLE_TYPES: Array<String> = arrayOf("OIS_Order")

        operator fun invoke(reader: ResponseReader): RmaOrderItem {
            val __typename: String = reader.h(RESPONSE_FIELDS[0])
            // Each list item is read as a nested object through PaymentInstrument.invoke, which in
            // turn reads its optional PaymentMethod.
            val paymentInstruments: List<PaymentInstrument?> = reader.d<PaymentInstrument>(RESPONSE_FIELDS[1]) {
                it.a<PaymentInstrument> { reader ->
                    PaymentInstrument.invoke(reader = reader)
                }
            }
            return RmaOrderItem(
                __typename = __typename,
                paymentInstruments = paymentInstruments
            )
        }
    }
}
