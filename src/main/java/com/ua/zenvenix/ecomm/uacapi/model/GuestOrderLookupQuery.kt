package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.h
import b.c.a.h.i
import b.c.a.h.j
import b.c.a.h.k
import b.c.a.h.l
import b.c.a.h.m
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.s.f_2
import b.c.a.m.d_2

import com.ua.zenvenix.ecomm.uacapi.model.fragment.Order
import com.ua.zenvenix.ecomm.uacapi.model.type.OIS_GuestOrderInput

import java.io.IOException

/**
 * Used to query order details for guest users.
 * */
data class GuestOrderLookupQuery(val input: OIS_GuestOrderInput) :
    j<GuestOrderLookupQuery.Data, GuestOrderLookupQuery.Data, h.b_2> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): i = OPERATION_NAME

    @Transient
    private val variables: h.b_2 = object : h.b_2() {
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                put("input", input)
            }
        }

        override fun marshaller(): b.c.a.h.d_2 {
            return b.c.a.h.d_2 { writer ->
                writer.d("input", input.marshaller())
            }
        }
    }

    override fun variables(): h.b_2 {
        return variables
    }

    override fun responseFieldMapper(): m<Data> {
        return m{ reader ->  Data.invoke(reader)}
    }

    override fun wrapData(data: Data): Data {
        return data
    }

    @Throws(IOException::class)
    fun parse(source: f.h): k<Data> {
        // Uses the default scalar adapters; call the two-argument overload when custom scalars
        // need their own adapters.
        return parse(source, b.c.a.p.d_2.a)
    }

    @Throws(IOException::class)
    fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> = f_2.b(source, this, scalarTypeAdapters)

    data class GuestOrder(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                // Fragment fields are written after __typename into the same writer, so the output
                // stays one flat object, as in the query.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val order: Order
        ) {
            fun marshaller(): n {
                return n { writer ->
                    order.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("__typename", "__typename", null, false, null)
            )

            /**
             * Both RESPONSE_FIELDS entries describe "__typename": the first reads the type name,
             * the second lets the Order fragment be read from the same object.
             */
            operator fun invoke(reader: o): GuestOrder {
                return GuestOrder(
                    __typename = reader.h(RESPONSE_FIELDS[0]),
                    fragments = reader.e(RESPONSE_FIELDS[1]) { _, reader ->
                        val order = Order.invoke(reader)
                        Fragments(order)
                    }
                )
            }
        }
    }

    data class Data(
        val guestOrder: GuestOrder?
    ) : h.a {
        override fun marshaller(): n {
            return n { writer ->
                writer.g(RESPONSE_FIELDS[0], guestOrder?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.k(
                    "guestOrder",
                    "guestOrder",
                    mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")),
                    true,
                    null
                )
            )

            operator fun invoke(reader: o): Data {
                return Data(
                    guestOrder = reader.b(RESPONSE_FIELDS[0]) { reader ->
                        GuestOrder.invoke(reader)
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Must stay paired with QUERY_DOCUMENT; if the document changes, this identifier has to be
         * regenerated with it.
         */
        const val OPERATION_ID: String = "1e263e068822f9892a9d52b324d89c2fc4088db8652071815c45f185b8f3fd26"
        val QUERY_DOCUMENT: String = d_2.a(
            "query GuestOrderLookup(\$input: OIS_GuestOrderInput!) {\n  guestOrder(input: \$input) {\n    __typename\n    ...Order\n  }\n}\nfragment Order on OIS_Order {\n  __typename\n  status\n  orderNo\n  creationDate\n  currency\n  orderTotal\n  productTotal\n  taxTotal\n  shippingTotal\n  shippingAddress {\n    __typename\n    firstName\n    lastName\n    address1\n    address2\n    postBox\n    city\n    stateCode\n    countryCode\n    postalCode\n  }\n  fulfillmentGroups {\n    __typename\n    ...OrderDetailFulfillmentGroup\n  }\n  paymentInstruments {\n    __typename\n    paymentMethod {\n      __typename\n      id\n      name\n    }\n    amount\n  }\n}\nfragment OrderDetailFulfillmentGroup on OIS_FulfillmentGroup {\n  __typename\n  type\n  fulfillmentStatus\n  storeId\n  items {\n    __typename\n    ...OrderDetailItems\n  }\n  shipment {\n    __typename\n    ...OrderDetailShipments\n  }\n}\nfragment OrderDetailItems on OIS_OrderItem {\n  __typename\n  shipmentId\n  productItem {\n    __typename\n    quantity\n    product {\n      __typename\n      ...OrderDetailProduct\n    }\n  }\n}\nfragment OrderDetailProduct on OIS_VariantProduct {\n  __typename\n  upc\n  sku\n  copy {\n    __typename\n    name\n  }\n  size {\n    __typename\n    size\n  }\n  color {\n    __typename\n    colorway\n  }\n  prices {\n    __typename\n    sale\n    discount\n    tax\n    total\n  }\n  ...ProductEGiftCardInfo\n  ...ProductItemAssets\n}\nfragment ProductEGiftCardInfo on OIS_VariantProductEGiftCard {\n  __typename\n  recipientName\n  recipientEmail\n  fromName\n  amount\n}\nfragment ProductItemAssets on OIS_VariantProduct {\n  __typename\n  assets {\n    __typename\n    images {\n      __typename\n      assetName\n      baseUrl\n      url\n      recipeCode\n      viewType\n    }\n  }\n}\nfragment OrderDetailShipments on OIS_Shipment {\n  __typename\n  shipmentId\n  trackingLink\n  trackingNumber\n  estimatedDelivery\n  dateShipped\n  dateDelivered\n}"
        )

        val OPERATION_NAME: i = object : i {
            override fun name(): String {
                return "GuestOrderLookup"
            }
        }
    }
}
