package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

import com.ua.zenvenix.ecomm.uacapi.model.type.DiscountType

data class BasketPriceAdjustments(
    val __typename: String,
    val orderPriceAdjustments: List<OrderPriceAdjustment?>
) {
    fun marshaller(): n = object: n {
        override fun marshal(writer: p) {
            writer.e(RESPONSE_FIELDS[0], __typename)
            // A null list entry is passed to the item writer as a null marshaller, so list
            // positions are kept rather than dropped.
            writer.c(RESPONSE_FIELDS[1], orderPriceAdjustments) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.b(value?.marshaller())
                }
            }
        }
    }

    data class OrderPriceAdjustment(
        val __typename: String,
        val adjustmentDetails: String,
        val appliedDiscount: AppliedDiscount?,
        val couponCode: String?,
        val discountPrice: Double
    ) {
        fun marshaller(): n = object: n {
            override fun marshal(writer: p) {
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], adjustmentDetails)
                // Null appliedDiscount writes a null object, matching its nullable field flag.
                writer.g(RESPONSE_FIELDS[2], appliedDiscount?.marshaller())
                writer.e(RESPONSE_FIELDS[3], couponCode)
                writer.f(RESPONSE_FIELDS[4], discountPrice)
            }
        }

        companion object {
            operator fun invoke(reader: o): OrderPriceAdjustment {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val adjustmentDetails = reader.h(RESPONSE_FIELDS[1])
                val appliedDiscount = reader.b<AppliedDiscount>(RESPONSE_FIELDS[2]) { reader ->
                    AppliedDiscount(reader)
                }
                val couponCode = reader.h(RESPONSE_FIELDS[3])
                val discountPrice = reader.g(RESPONSE_FIELDS[4])
                return OrderPriceAdjustment(
                    __typename,
                    adjustmentDetails,
                    appliedDiscount,
                    couponCode,
                    discountPrice
                )
            }

            /**
             * Index order must match the marshaller and invoke: 0 typename, 1 adjustmentDetails, 2
             * appliedDiscount, 3 couponCode, 4 discountPrice. The second name is the server field,
             * so "itemText" fills adjustmentDetails and "price" fills discountPrice, as aliased in
             * FRAGMENT_DEFINITION.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("adjustmentDetails", "itemText", null, false, null),
                l.k("appliedDiscount", "appliedDiscount", null, true,
                    null),
                l.l("couponCode", "couponCode", null, true, null),
                l.f("discountPrice", "price", null, false, null)
            )
        }
    }

    data class AppliedDiscount(
        val __typename: String,
        val discountType: DiscountType,
        val discountAmount: Double?
    ) {
        fun marshaller(): n = object: n {
            override fun marshal(writer: p) {
                writer.e(RESPONSE_FIELDS[0], __typename)
                // Writes rawValue so the string written matches what safeValueOf reads back.
                writer.e(RESPONSE_FIELDS[1], discountType.rawValue)
                writer.f(RESPONSE_FIELDS[2], discountAmount)
            }
        }

        companion object {
            operator fun invoke(reader: o): AppliedDiscount {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                // The raw string goes through DiscountType.safeValueOf rather than a direct enum
                // lookup, so the parsing rule for unknown values lives there.
                val discountType = DiscountType.safeValueOf(reader.h(RESPONSE_FIELDS[1]))
                val discountAmount = reader.g(RESPONSE_FIELDS[2])
                return AppliedDiscount(
                    __typename,
                    discountType,
                    discountAmount)
            }

            /**
             * Response keys are the aliases; "type" and "amount" are the server fields. Only
             * discountAmount is marked nullable here, matching its Double? property.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.g("discountType", "type", null, false, null),
                l.f("discountAmount", "amount", null, true, null))
        }
    }

    companion object {
        operator fun invoke(reader: o): BasketPriceAdjustments {
            val __typename = reader.h(RESPONSE_FIELDS[0])
            // Each list element is read as an object through OrderPriceAdjustment's own field
            // table, not this one.
            val orderPriceAdjustments = reader.d(RESPONSE_FIELDS[1]) { reader ->
                reader.a { reader ->
                    OrderPriceAdjustment(reader)
                }
            }
            return BasketPriceAdjustments(
                __typename,
                orderPriceAdjustments
            )
        }

        private val RESPONSE_FIELDS: Array<l> = arrayOf(
            l.l("__typename", "__typename", null, false, null),
            l.j("orderPriceAdjustments", "orderPriceAdjustments",
                null, false, null)
        )

        /**
         * The fragment applies only to objects whose __typename is "Basket".
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf("Basket")

        /**
         * Aliases here must stay in step with the RESPONSE_FIELDS tables of the nested classes;
         * renaming one side alone mismatches the keys.
         */
        val FRAGMENT_DEFINITION: String = """
            |fragment BasketPriceAdjustments on Basket {
            |  __typename
            |  orderPriceAdjustments {
            |    __typename
            |    adjustmentDetails: itemText
            |    appliedDiscount {
            |      __typename
            |      discountType: type
            |      discountAmount: amount
            |    }
            |    couponCode
            |    discountPrice: price
            |  }
            |}
            """.trimMargin()
    }
}
