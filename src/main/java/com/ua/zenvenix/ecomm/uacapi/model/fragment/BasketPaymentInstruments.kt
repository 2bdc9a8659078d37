package com.ua.zenvenix.ecomm.uacapi.model.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseReader
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.PaymentProcessorType

data class BasketPaymentInstruments(
    val __typename: String,
    val paymentInstruments: List<PaymentInstrument>
) {
    /**
     * Writes the basket back in the same field order invoke reads it, with each list item
     * marshalled by its PaymentInstrument.
     */
    fun marshaller() = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // An empty list is written as an empty array, not null, since the field is declared
        // non-optional.
        it.writeList(RESPONSE_FIELDS[1], this.paymentInstruments) { value, listItemWriter ->
                value.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
    }

    data class AsPaymetricPaymentInstrument(
        val __typename: String,
        val id: String,
        val amount: Double?,
        val paymentMethod: PaymentMethod1?,
        val paymentCard: PaymentCard?
    ) : PaymentInstrumentPaymentInstrument {
        override fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // The id field is a CustomType.ID, so the cast to CustomTypeField is required; it
            // holds only because index 1 is declared with forCustomType.
            it.writeCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            it.writeDouble(RESPONSE_FIELDS[2], amount)
            it.writeObject(RESPONSE_FIELDS[3], this.paymentMethod?.marshaller())
            it.writeObject(RESPONSE_FIELDS[4], this.paymentCard?.marshaller())
        }

        companion object {
            /**
             * Each RESPONSE_FIELDS array is indexed by position in both marshaller and invoke;
             * reordering or inserting an entry shifts every index that follows and must be
             * mirrored in both places.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forDouble("amount", "amount", null, true, null),
                ResponseField.forObject("paymentMethod", "paymentMethod", null, true, null),
                ResponseField.forObject("paymentCard", "paymentCard", null, true, null)
            )

            val POSSIBLE_TYPES = arrayOf("PaymetricPaymentInstrument")

            /**
             * Non-nullable properties such as __typename and id rely on the reader returning a
             * value for fields declared non-optional; the optional ones map straight to nullable
             * properties.
             */
            operator fun invoke(reader: ResponseReader) = AsPaymetricPaymentInstrument(
                __typename = reader.readString(RESPONSE_FIELDS[0]),
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                amount = reader.readDouble(RESPONSE_FIELDS[2]),
                paymentMethod = reader.readObject<PaymentMethod1>(RESPONSE_FIELDS[3]) { reader ->
                    PaymentMethod1(reader)
                },
                paymentCard = reader.readObject<PaymentCard>(RESPONSE_FIELDS[4]) { reader ->
                    PaymentCard(reader)
                }
            )
        }
    }

    /**
     * Common supertype of the four As* classes, letting PaymentInstrument hold whichever concrete
     * fragment matched and marshal it without knowing which one.
     */
    interface PaymentInstrumentPaymentInstrument {
        fun marshaller(): ResponseFieldMarshaller
    }

    data class AsPayPalPaymentInstrument(
        val __typename: String,
        val id: String,
        val amount: Double?,
        val paymentMethod: PaymentMethod2?,
        val payPalEmail: String?,
        val payPalPayerId: String?,
        val payPalToken: String,
        val payPalTokenExpiration: Any?
    ) : PaymentInstrumentPaymentInstrument {
        override fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            it.writeDouble(RESPONSE_FIELDS[2], amount)
            it.writeObject(RESPONSE_FIELDS[3], this.paymentMethod?.marshaller())
            it.writeString(RESPONSE_FIELDS[4], payPalEmail)
            it.writeString(RESPONSE_FIELDS[5], payPalPayerId)
            it.writeString(RESPONSE_FIELDS[6], payPalToken)
            it.writeCustomType(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, payPalTokenExpiration)
        }

        companion object {
            /**
             * payPalToken is the only PayPal-specific field declared non-optional, matching its
             * non-null String property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forDouble("amount", "amount", null, true, null),
                ResponseField.forObject("paymentMethod", "paymentMethod", null, true, null),
                ResponseField.forString("payPalEmail", "payPalEmail", null, true, null),
                ResponseField.forString("payPalPayerId", "payPalPayerId", null, true, null),
                ResponseField.forString("payPalToken", "payPalToken", null, false, null),
                ResponseField.forCustomType("payPalTokenExpiration", "payPalTokenExpiration", null, true, CustomType.DATETIME, null)
            )

            val POSSIBLE_TYPES = arrayOf("PayPalPaymentInstrument")

            operator fun invoke(reader: ResponseReader) = AsPayPalPaymentInstrument(
                __typename = reader.readString(RESPONSE_FIELDS[0]),
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                amount = reader.readDouble(RESPONSE_FIELDS[2]),
                paymentMethod = reader.readObject<PaymentMethod2>(RESPONSE_FIELDS[3]) { reader ->
                    PaymentMethod2(reader)
                },
                payPalEmail = reader.readString(RESPONSE_FIELDS[4]),
                payPalPayerId = reader.readString(RESPONSE_FIELDS[5]),
                payPalToken = reader.readString(RESPONSE_FIELDS[6]),
                payPalTokenExpiration = reader.readCustomType(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
            )
        }
    }

    /**
     * PaymentMethod4 is the shape used for the shared paymentMethod selection on every instrument;
     * the numbered PaymentMethod classes differ only in which fragment they belong to, with 1 and
     * 3 also carrying name.
     */
    data class PaymentMethod4(
        val __typename: String,
        val id: String,
        val description: String?,
        val paymentProcessor: PaymentProcessorType
    ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            it.writeString(RESPONSE_FIELDS[2], description)
            // The enum is written back as its rawValue string, the same form invoke reads, so
            // marshalling and parsing round-trip.
            it.writeString(RESPONSE_FIELDS[3], paymentProcessor.rawValue)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forEnum("paymentProcessor", "paymentProcessor", null, false, null)
            )

            /**
             * An unrecognised paymentProcessor string goes through safeValueOf instead of failing,
             * so newer server values do not break parsing of the basket.
             */
            operator fun invoke(reader: ResponseReader) = PaymentMethod4(
                __typename = reader.readString(RESPONSE_FIELDS[0]),
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                description = reader.readString(RESPONSE_FIELDS[2]),
                paymentProcessor = PaymentProcessorType.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[3]))
            )
        }
    }

    data class PaymentMethod(
        val __typename: String,
        val id: String,
        val description: String?,
        val paymentProcessor: PaymentProcessorType
    ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            it.writeString(RESPONSE_FIELDS[2], description)
            it.writeString(RESPONSE_FIELDS[3], paymentProcessor.rawValue)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forEnum("paymentProcessor", "paymentProcessor", null, false, null)
            )

            operator fun invoke(reader: ResponseReader) = PaymentMethod(
                __typename = reader.readString(RESPONSE_FIELDS[0]),
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                description = reader.readString(RESPONSE_FIELDS[2]),
                paymentProcessor = PaymentProcessorType.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[3]))
            )
        }
    }

    /**
     * Used by the Paymetric fragment, whose paymentMethod selection adds name.
     */
    data class PaymentMethod1(
        val __typename: String,
        val id: String,
        val description: String?,
        val paymentProcessor: PaymentProcessorType,
        val name: String?
    ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            it.writeString(RESPONSE_FIELDS[2], description)
            it.writeString(RESPONSE_FIELDS[3], paymentProcessor.rawValue)
            it.writeString(RESPONSE_FIELDS[4], name)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forEnum("paymentProcessor", "paymentProcessor", null, false, null),
                ResponseField.forString("name", "name", null, true, null)
            )

            operator fun invoke(reader: ResponseReader) = PaymentMethod1(
                __typename = reader.readString(RESPONSE_FIELDS[0]),
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                description = reader.readString(RESPONSE_FIELDS[2]),
                paymentProcessor = PaymentProcessorType.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[3])),
                name = reader.readString(RESPONSE_FIELDS[4])
            )
        }
    }

    data class PaymentMethod2(
        val __typename: String,
        val id: String,
        val description: String?,
        val paymentProcessor: PaymentProcessorType
    ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            it.writeString(RESPONSE_FIELDS[2], description)
            it.writeString(RESPONSE_FIELDS[3], paymentProcessor.rawValue)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forEnum("paymentProcessor", "paymentProcessor", null, false, null)
            )

            operator fun invoke(reader: ResponseReader) = PaymentMethod2(
                __typename = reader.readString(RESPONSE_FIELDS[0]),
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                description = reader.readString(RESPONSE_FIELDS[2]),
                paymentProcessor = PaymentProcessorType.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[3]))
            )
        }
    }

    data class AsKlarnaPaymentInstrument(
        val __typename: String,
        val id: String,
        val amount: Double?,
        val paymentMethod: PaymentMethod3?,
        val clientToken: String?,
        val sessionId: String?,
        val paymentData: String?,
        val paymentCategoryId: String?,
        val paymentCategoryName: String?
    ) : PaymentInstrumentPaymentInstrument {
        override fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            it.writeDouble(RESPONSE_FIELDS[2], amount)
            it.writeObject(RESPONSE_FIELDS[3], this.paymentMethod?.marshaller())
            it.writeString(RESPONSE_FIELDS[4], clientToken)
            it.writeString(RESPONSE_FIELDS[5], sessionId)
            it.writeString(RESPONSE_FIELDS[6], paymentData)
            it.writeString(RESPONSE_FIELDS[7], paymentCategoryId)
            it.writeString(RESPONSE_FIELDS[8], paymentCategoryName)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forDouble("amount", "amount", null, true, null),
                ResponseField.forObject("paymentMethod", "paymentMethod", null, true, null),
                ResponseField.forString("clientToken", "clientToken", null, true, null),
                ResponseField.forString("sessionId", "sessionId", null, true, null),
                ResponseField.forString("paymentData", "paymentData", null, true, null),
                ResponseField.forString("paymentCategoryId", "paymentCategoryId", null, true, null),
                ResponseField.forString("paymentCategoryName", "paymentCategoryName", null, true, null)
            )

            val POSSIBLE_TYPES = arrayOf("KlarnaPaymentInstrument")

            operator fun invoke(reader: ResponseReader) = AsKlarnaPaymentInstrument(
                __typename = reader.readString(RESPONSE_FIELDS[0]),
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                amount = reader.readDouble(RESPONSE_FIELDS[2]),
                paymentMethod = reader.readObject<PaymentMethod3>(RESPONSE_FIELDS[3]) { reader ->
                    PaymentMethod3(reader)
                },
                clientToken = reader.readString(RESPONSE_FIELDS[4]),
                sessionId = reader.readString(RESPONSE_FIELDS[5]),
                paymentData = reader.readString(RESPONSE_FIELDS[6]),
                paymentCategoryId = reader.readString(RESPONSE_FIELDS[7]),
                paymentCategoryName = reader.readString(RESPONSE_FIELDS[8])
            )
        }
    }

    data class AsGiftCardPaymentInstrument(
        val __typename: String,
        val id: String,
        val amount: Double?,
        val paymentMethod: PaymentMethod?,
        val cardNumber: String?,
        val pin: String?,
        val cardClass: String?,
        val availableBalance: Double?
    ) : PaymentInstrumentPaymentInstrument {
        override fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            it.writeDouble(RESPONSE_FIELDS[2], amount)
            it.writeObject(RESPONSE_FIELDS[3], this.paymentMethod?.marshaller())
            it.writeString(RESPONSE_FIELDS[4], cardNumber)
            it.writeString(RESPONSE_FIELDS[5], pin)
            it.writeString(RESPONSE_FIELDS[6], cardClass)
            // availableBalance, like amount, is an optional Double and is written as null when
            // absent.
            it.writeDouble(RESPONSE_FIELDS[7], availableBalance)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forDouble("amount", "amount", null, true, null),
                ResponseField.forObject("paymentMethod", "paymentMethod", null, true, null),
                ResponseField.forString("cardNumber", "cardNumber", null, true, null),
                ResponseField.forString("pin", "pin", null, true, null),
                ResponseField.forString("cardClass", "cardClass", null, true, null),
                ResponseField.forDouble("availableBalance", "availableBalance", null, true, null)
            )

            val POSSIBLE_TYPES = arrayOf("GiftCardPaymentInstrument")

            /**
             * cardNumber and pin are read as plain optional strings, with no masking applied in
             * this class.
             */
            operator fun invoke(reader: ResponseReader) = AsGiftCardPaymentInstrument(
                __typename = reader.readString(RESPONSE_FIELDS[0]),
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                amount = reader.readDouble(RESPONSE_FIELDS[2]),
                paymentMethod = reader.readObject<PaymentMethod>(RESPONSE_FIELDS[3]) { reader ->
                    PaymentMethod(reader)
                },
                cardNumber = reader.readString(RESPONSE_FIELDS[4]),
                pin = reader.readString(RESPONSE_FIELDS[5]),
                cardClass = reader.readString(RESPONSE_FIELDS[6]),
                availableBalance = reader.readDouble(RESPONSE_FIELDS[7])
            )
        }
    }

    /**
     * Used by the Klarna fragment, whose paymentMethod selection also adds name.
     */
    data class PaymentMethod3(
        val __typename: String,
        val id: String,
        val description: String?,
        val paymentProcessor: PaymentProcessorType,
        val name: String?
    ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            it.writeString(RESPONSE_FIELDS[2], description)
            it.writeString(RESPONSE_FIELDS[3], paymentProcessor.rawValue)
            it.writeString(RESPONSE_FIELDS[4], name)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forEnum("paymentProcessor", "paymentProcessor", null, false, null),
                ResponseField.forString("name", "name", null, true, null)
            )

            operator fun invoke(reader: ResponseReader) = PaymentMethod3(
                __typename = reader.readString(RESPONSE_FIELDS[0]),
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                description = reader.readString(RESPONSE_FIELDS[2]),
                paymentProcessor = PaymentProcessorType.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[3])),
                name = reader.readString(RESPONSE_FIELDS[4])
            )
        }
    }

    /**
     * Both expiration fields are optional Ints; no range check on month or year is done here.
     */
    data class PaymentCard(
        val __typename: String,
        val holder: String?,
        val cardType: String?,
        val numberLastDigits: String?,
        val creditCardToken: String?,
        val expirationMonth: Int?,
        val expirationYear: Int?
    ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], holder)
            it.writeString(RESPONSE_FIELDS[2], cardType)
            it.writeString(RESPONSE_FIELDS[3], numberLastDigits)
            it.writeString(RESPONSE_FIELDS[4], creditCardToken)
            it.writeInt(RESPONSE_FIELDS[5], expirationMonth)
            it.writeInt(RESPONSE_FIELDS[6], expirationYear)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("holder", "holder", null, true, null),
                ResponseField.forString("cardType", "cardType", null, true, null),
                ResponseField.forString("numberLastDigits", "numberLastDigits", null, true, null),
                ResponseField.forString("creditCardToken", "creditCardToken", null, true, null),
                ResponseField.forInt("expirationMonth", "expirationMonth", null, true, null),
                ResponseField.forInt("expirationYear", "expirationYear", null, true, null)
            )

            operator fun invoke(reader: ResponseReader) = PaymentCard(
                __typename = reader.readString(RESPONSE_FIELDS[0]),
                holder = reader.readString(RESPONSE_FIELDS[1]),
                cardType = reader.readString(RESPONSE_FIELDS[2]),
                numberLastDigits = reader.readString(RESPONSE_FIELDS[3]),
                creditCardToken = reader.readString(RESPONSE_FIELDS[4]),
                expirationMonth = reader.readInt(RESPONSE_FIELDS[5]),
                expirationYear = reader.readInt(RESPONSE_FIELDS[6])
            )
        }
    }

    data class PaymentInstrument(
        val __typename: String,
        val id: String,
        val amount: Double?,
        val paymentMethod: PaymentMethod4?,
        val inlineFragment: PaymentInstrumentPaymentInstrument?
    ) {
        /**
         * Field order here must match RESPONSE_FIELDS by index; the inline fragment is written
         * through its own marshaller, so its fields appear alongside the shared ones.
         */
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            it.writeDouble(RESPONSE_FIELDS[2], amount)
            it.writeObject(RESPONSE_FIELDS[3], this.paymentMethod?.marshaller())
            this.inlineFragment?.marshaller()?.marshal(it)
        }

        /**
         * These casts are computed once at construction from inlineFragment; at most one of the
         * four is non-null, and all are null when the fragment is absent or unrecognised.
         */
        val asGiftCardPaymentInstrument: AsGiftCardPaymentInstrument? =
            inlineFragment as? AsGiftCardPaymentInstrument

        val asPaymetricPaymentInstrument: AsPaymetricPaymentInstrument? =
            inlineFragment as? AsPaymetricPaymentInstrument

        val asPayPalPaymentInstrument: AsPayPalPaymentInstrument? =
            inlineFragment as? AsPayPalPaymentInstrument

        val asKlarnaPaymentInstrument: AsKlarnaPaymentInstrument? =
            inlineFragment as? AsKlarnaPaymentInstrument

        companion object {
            /**
             * The inline-fragment entry at index 4 reuses the "__typename" key; its listed type
             * names are the ones dispatched in invoke, so a new instrument type must be added both
             * here and to the when below.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forDouble("amount", "amount", null, true, null),
                ResponseField.forObject("paymentMethod", "paymentMethod", null, true, null),
                ResponseField.forInlineFragment(
                    "__typename",
                    "__typename",
                    listOf(
                        "GiftCardPaymentInstrument",
                        "PaymetricPaymentInstrument",
                        "PayPalPaymentInstrument",
                        "KlarnaPaymentInstrument"
                    )
                )
            )

            operator fun invoke(reader: ResponseReader) = PaymentInstrument(
                __typename = reader.readString(RESPONSE_FIELDS[0]),
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                amount = reader.readDouble(RESPONSE_FIELDS[2]),
                paymentMethod = reader.readObject<PaymentMethod4>(RESPONSE_FIELDS[3]) { reader ->
                    PaymentMethod4(reader)
                },
                // The concrete instrument is chosen by the reported __typename
                inlineFragment = reader.readConditional<PaymentInstrumentPaymentInstrument>(RESPONSE_FIELDS[4]) { conditionalType, reader ->
                    when (conditionalType) {
                        in AsGiftCardPaymentInstrument.POSSIBLE_TYPES -> AsGiftCardPaymentInstrument(reader)
                        in AsPaymetricPaymentInstrument.POSSIBLE_TYPES -> AsPaymetricPaymentInstrument(reader)
                        in AsPayPalPaymentInstrument.POSSIBLE_TYPES -> AsPayPalPaymentInstrument(reader)
                        in AsKlarnaPaymentInstrument.POSSIBLE_TYPES -> AsKlarnaPaymentInstrument(reader)
                        else -> null
                    }
                }
            )
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("paymentInstruments", "paymentInstruments", null, false, null)
        )

        /**
         * The query text sent for this fragment; field selections here must stay consistent with
         * the RESPONSE_FIELDS arrays, or parsing will look for fields the server was never asked
         * for.
         */
        val FRAGMENT_DEFINITION =
            "fragment BasketPaymentInstruments on Basket {\n  __typename\n  paymentInstruments {\n    __typename\n    id\n    amount\n    paymentMethod {\n      __typename\n      id\n      description\n      paymentProcessor\n    }\n    ... on GiftCardPaymentInstrument {\n      id\n      cardNumber\n      pin\n      cardClass\n      amount\n      availableBalance\n    }\n    ... on PaymetricPaymentInstrument {\n      id\n      amount\n      paymentMethod {\n        __typename\n        name\n        description\n      }\n      paymentCard {\n        __typename\n        holder\n        cardType\n        numberLastDigits\n        creditCardToken\n        expirationMonth\n        expirationYear\n      }\n    }\n    ... on PayPalPaymentInstrument {\n      payPalEmail\n      payPalPayerId\n      payPalToken\n      payPalTokenExpiration\n    }\n    ... on KlarnaPaymentInstrument {\n      id\n      paymentMethod {\n        __typename\n        name\n        description\n      }\n      clientToken\n      sessionId\n      amount\n      paymentData\n      paymentCategoryId\n      paymentCategoryName\n    }\n  }\n}"
        /**
         * This fragment applies only to objects whose __typename is Basket.
         */
        val POSSIBLE_TYPES = arrayOf("Basket")

        operator fun invoke(reader: ResponseReader) = BasketPaymentInstruments(
            __typename = reader.readString(RESPONSE_FIELDS[0]),
            paymentInstruments = reader.readList<PaymentInstrument>(RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.readObject { PaymentInstrument.invoke(it) }!! }
        )
    }
}
