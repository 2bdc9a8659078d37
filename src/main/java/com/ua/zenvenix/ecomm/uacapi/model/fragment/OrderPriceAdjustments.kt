package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p
import com.ua.zenvenix.ecomm.uacapi.model.type.DiscountType

data class OrderPriceAdjustments(val __typename: String, val orderPriceAdjustments: List<OrderPriceAdjustment>) {
    companion object {
        /**
         * The true flag appears only on fields whose properties are nullable (appliedDiscount,
         * couponCode, discountAmount); keep the flag and the Kotlin type in step.
         */
        private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.j("orderPriceAdjustments", "orderPriceAdjustments", null, false, null))

        val POSSIBLE_TYPES = arrayOf("Basket",
                "OrderReceipt")

        /**
         * Aliases in this query (adjustmentDetails: itemText, discountType: type, discountAmount:
         * amount, discountPrice: price) must match the name pairs in each RESPONSE_FIELDS array,
         * or fields will not line up with the response.
         */
        val FRAGMENT_DEFINITION = "fragment OrderPriceAdjustments on BasketOrder {\n" +
                "  __typename\n" +
                "  orderPriceAdjustments {\n" +
                "    __typename\n" +
                "    adjustmentDetails: itemText\n" +
                "    appliedDiscount {\n" +
                "      __typename\n" +
                "      discountType: type\n" +
                "      discountAmount: amount\n" +
                "    }\n" +
                "    couponCode\n" +
                "    discountPrice: price\n" +
                "  }\n" +
                "}"

        operator fun invoke(reader: o): OrderPriceAdjustments {
            return OrderPriceAdjustments(reader.h(RESPONSE_FIELDS[0]), reader.d(RESPONSE_FIELDS[1], { listItemReader ->
                listItemReader.a({ reader ->
                     OrderPriceAdjustment.invoke(reader)
                })
            }))
        }
    }

    fun marshaller(): n = object : n {
        override fun marshal(writer: p) {
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.c(RESPONSE_FIELDS[1], orderPriceAdjustments, object : p.b_2<OrderPriceAdjustment> {
                override fun write(list: List<OrderPriceAdjustment?>?, listItemWriter: p.a) {
                    // A null list writes no items. A null element is still passed on as a null
                    // marshaller, so the list keeps its length.
                    if (list != null) {
                        for (item in list) {
                            listItemWriter.b(item?.marshaller())
                        }
                    }
                }
            })
        }
    }

    data class OrderPriceAdjustment(val __typename: String, val adjustmentDetails: String, val appliedDiscount: AppliedDiscount?,
                             val couponCode: String?, val discountPrice: Double) {
        companion object {
            /**
             * Index order here is the contract for invoke and marshaller: both read and write by
             * position, so inserting or reordering an entry shifts every later field.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    l.l("__typename", "__typename", null, false, null),
                    l.l("adjustmentDetails", "itemText", null, false, null),
                    l.k("appliedDiscount", "appliedDiscount", null, true, null),
                    l.l("couponCode", "couponCode", null, true, null),
                    l.f("discountPrice", "price", null, false, null))

            operator fun invoke(reader: o): OrderPriceAdjustment {
                // The cast to AppliedDiscount? keeps the nested object optional, matching the
                // nullable property.
                return OrderPriceAdjustment(reader.h(RESPONSE_FIELDS[0]), reader.h(RESPONSE_FIELDS[1]), reader.b(RESPONSE_FIELDS[2],
                        { reader ->
                            AppliedDiscount.invoke(reader)
                        }) as AppliedDiscount?, reader.h(RESPONSE_FIELDS[3]),
                        reader.g(RESPONSE_FIELDS[4]))
            }
        }

        fun marshaller(): n = object : n {
            override fun marshal(writer: p) {
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], adjustmentDetails)
                // When appliedDiscount is null, a null marshaller is written instead of the field
                // being skipped.
                writer.g(RESPONSE_FIELDS[2], appliedDiscount?.marshaller())
                writer.e(RESPONSE_FIELDS[3], couponCode)
                writer.f(RESPONSE_FIELDS[4], discountPrice)
            }
        }
    }

    data class AppliedDiscount(val __typename: String, val discountType: DiscountType, val discountAmount: Double?) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    l.l("__typename", "__typename", null, false, null),
                    l.g("discountType", "type", null, false, null),
                    l.f("discountAmount", "amount", null, true, null))

            operator fun invoke(reader: o): AppliedDiscount {
                // The type is stored as its raw string and converted with
                // DiscountType.safeValueOf, and the marshaller writes rawValue back, so reading
                // and writing stay symmetric.
                return AppliedDiscount(reader.h(RESPONSE_FIELDS[0]), DiscountType.safeValueOf(reader.h(RESPONSE_FIELDS[1])), reader.g(RESPONSE_FIELDS[2]))
            }
        }

        fun marshaller(): n = object : n {
            override fun marshal(writer: p) {
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], discountType.rawValue)
                writer.f(RESPONSE_FIELDS[2], discountAmount)
            }
        }
    }
}
