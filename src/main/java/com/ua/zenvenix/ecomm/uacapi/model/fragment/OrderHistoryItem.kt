package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.OIS_FulfillmentGroupType
import com.ua.zenvenix.ecomm.uacapi.model.type.OIS_FulfillmentStatus
import com.ua.zenvenix.ecomm.uacapi.model.type.OIS_OrderStatus

data class OrderHistoryItem(
    val __typename: String,
    val orderNo: String,
    val status: OIS_OrderStatus,
    val creationDate: Any,
    val fulfillmentGroups: List<FulfillmentGroup>,
    val orderItems: List<OrderItem>
) {
    companion object {
        /**
         * References OrderPoducts, so any query using this fragment must also include that
         * fragment's definition, with that spelling.
         */
        val FRAGMENT_DEFINITION: String = "fragment OrderHistoryItem on OIS_Order {\n  __typename\n  orderNo\n  status\n  creationDate\n  fulfillmentGroups {\n    __typename\n    type\n    fulfillmentStatus\n  }\n  orderItems {\n    __typename\n    ...OrderPoducts\n  }\n}"

        /**
         * Order matches FRAGMENT_DEFINITION's selection, and both invoke and marshaller address
         * fields by index, so reordering entries here silently mixes up fields.
         */
        private val RESPONSE_FIELDS = arrayOf<l>(
            l.l("__typename", "__typename", null, false, null),
            l.l("orderNo", "orderNo", null, false, null),
            l.g("status", "status", null, false, null),
            l.e("creationDate", "creationDate", null, false,
                CustomType.OIS_DATETIME, null),
            l.j("fulfillmentGroups", "fulfillmentGroups", null, false, null),
            l.j("orderItems", "orderItems", null, false, null)
        )

        /**
         * Only objects whose __typename is in this list match the fragment.
         */
        val POSSIBLE_TYPES = arrayOf("OIS_Order")

        /**
         * Builds an item from one OIS_Order object; all fields are declared non-null, so a missing
         * field is not defaulted here.
         */
        operator fun invoke(reader: o): OrderHistoryItem {
            return OrderHistoryItem(
                __typename = reader.h(RESPONSE_FIELDS[0]),
                orderNo = reader.h(RESPONSE_FIELDS[1]),
                status = OIS_OrderStatus.safeValueOf(reader.h(RESPONSE_FIELDS[2])),
                creationDate = reader.a(RESPONSE_FIELDS[3] as l.c_2),
                fulfillmentGroups = reader.d(
                    RESPONSE_FIELDS[4],
                    { reader -> reader.a { reader -> FulfillmentGroup.invoke(reader) } }),
                orderItems = reader.d(
                    RESPONSE_FIELDS[5],
                    OrderHistoryItemCompanionInvokeOrderItemsClosure)
            )
        }
    }

    fun marshaller(): n {
        return object : n {
            override fun marshal(writer: p) {
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], orderNo)
                writer.e(RESPONSE_FIELDS[2], status.rawValue)
                writer.b(RESPONSE_FIELDS[3] as l.c_2, creationDate)
                writer.c(RESPONSE_FIELDS[4], fulfillmentGroups,
                    OrderHistoryItemMarshallerClosure1x1)
                writer.c(RESPONSE_FIELDS[5], orderItems,
                    OrderHistoryItemMarshallerClosure1x2)
            }
        }
    }

    /**
     * One fulfillment group of the order; type and status go through the same safeValueOf and
     * rawValue pairing as the order status.
     */
    data class FulfillmentGroup(
        val __typename: String,
        val type: OIS_FulfillmentGroupType,
        val fulfillmentStatus: OIS_FulfillmentStatus
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf<l>(
                l.l("__typename", "__typename", null, false, null),
                l.g("type", "type", null, false, null),
                l.g("fulfillmentStatus", "fulfillmentStatus", null, false, null)
            )

            operator fun invoke(reader: o): FulfillmentGroup {
                return FulfillmentGroup(
                    __typename = reader.h(RESPONSE_FIELDS[0]),
                    type = OIS_FulfillmentGroupType.safeValueOf(reader.h(RESPONSE_FIELDS[1])),
                    fulfillmentStatus = OIS_FulfillmentStatus.safeValueOf(
                        reader.h(
                            RESPONSE_FIELDS[2]
                        )
                    )
                )
            }
        }

        fun marshaller(): n {
            return object : n {
                override fun marshal(writer: p) {
                    writer.e(RESPONSE_FIELDS[0], __typename)
                    writer.e(RESPONSE_FIELDS[1], type.rawValue)
                    writer.e(RESPONSE_FIELDS[2], fulfillmentStatus.rawValue)
                }
            }
        }
    }

    data class OrderItem(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf<l>(
                l.l("__typename", "__typename", null, false, null),
                l.l("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: o): OrderItem {
                return OrderItem(
                    __typename = reader.h(RESPONSE_FIELDS[0]),
                    fragments = reader.e(
                        RESPONSE_FIELDS[1],
                        OrderHistoryItemOrderItemCompanionInvokeFragmentsClosure)
                )
            }
        }

        fun marshaller(): n {
            return object : n {
                override fun marshal(writer: p) {
                    writer.e(RESPONSE_FIELDS[0], __typename)
                    // Fragment fields are written into the same writer as this item's own fields,
                    // not under a nested key, mirroring how they are read.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        data class Fragments(
            val orderPoducts: OrderPoducts
        ) {
            fun marshaller(): n {
                return object : n {
                    override fun marshal(writer: p) {
                        orderPoducts.marshaller().marshal(writer)
                    }
                }
            }
        }
    }
}
