package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.h
import b.c.a.h.i
import b.c.a.h.j
import b.c.a.h.k
import b.c.a.h.l
import b.c.a.h.m
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p
import b.c.a.h.s.f_2
import b.c.a.m.d_2
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderDetail
import java.io.IOException

/**
 * A query that fetches one order by its number; orderNumber is required and is sent as a non-null
 * String.
 */
data class GetOrderDetailsQuery(
    val orderNumber: String
) : j<GetOrderDetailsQuery.Data, GetOrderDetailsQuery.Data, h.b_2> {

    @Transient
    private val variables: h.b_2 = object : h.b_2() {
        // A LinkedHashMap keeps the variables in the order they were added, so the map always
        // holds exactly one entry, "orderNumber".
        override fun valueMap(): Map<String, Any?> {
            val result = LinkedHashMap<String, Any?>()
            result["orderNumber"] = this@GetOrderDetailsQuery.orderNumber
            return result
        }

        // Writes the same single variable as valueMap(); when a variable is added, both methods
        // have to change together.
        override fun marshaller(): b.c.a.h.d_2 {
            return b.c.a.h.d_2 { writer -> writer.writeString("orderNumber", this@GetOrderDetailsQuery.orderNumber) }
        }
    }

    /**
     * A stable identifier of the Operation this [j] executes.
     */
    public override fun operationId(): String {
      return OPERATION_ID
    }

    /**
     * The raw GraphQL document representing this operation.
     */
    public override fun queryDocument(): String {
      return QUERY_DOCUMENT
    }

    /**
     * A POJO object which represents the variables of this operation.
     * @return the [h.b_2] which represents the variables of the operation.
     */
    public override fun variables(): h.b_2 {
        return variables
    }

    /**
     * Each response is read through Data.invoke, which reads the viewer, then its fragments.
     */
    public override fun responseFieldMapper(): m<Data> {
      return m { Data.invoke(it) }
    }

    /**
     * Wrap `data` (the marshaled response data) in the operation's top-level data class.
     */
    public override fun wrapData(data: Data): Data {
      // Returns the data unchanged, since this operation's wrapped type and data type are the same
      // Data class.
      return data
    }

    /**
     * The human-readable name for the operation.
     */
    public override fun name(): i {
      return OPERATION_NAME
    }

    /**
     * Uses the default scalar adapters b.c.a.p.d_2.a; it throws IOException when the source cannot
     * be read.
     */
    @Throws(IOException::class)
    fun parse(source: f.h): k<Data> {
        return parse(source, b.c.a.p.d_2.a)
    }

    /**
     * Takes custom scalar adapters for responses whose scalar types need their own conversion.
     */
    @Throws(IOException::class)
    fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> {
        return f_2.b(source, this, scalarTypeAdapters)
    }

    data class Viewer(
        val __typename: String,
        val fragments: Fragments
    ) {

        /**
         * Field order matters here: __typename is written first under RESPONSE_FIELDS[0], then the
         * fragment fields are written straight into the same writer, with no nested object around
         * them.
         */
        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], this.__typename)
                this.fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val orderDetail: OrderDetail?
        ) {

            /**
             * Writes nothing when orderDetail is null or has no marshaller, so a viewer of another
             * type comes back with only __typename.
             */
            fun marshaller(): n {
                return n { writer ->
                    val `$orderDetail` = this.orderDetail
                    if (`$orderDetail` != null) {
                        val `$marshaller` = `$orderDetail`.marshaller()
                        if (`$marshaller` != null) {
                            `$marshaller`.marshal(writer)
                        }
                    }
                }
            }

        }

        companion object {
            /**
             * Both entries read or write the same "__typename" key: the first is the viewer's own
             * type name, the second is the slot from which the fragment reader is opened, so the
             * order of the two is what tells them apart.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: o): Viewer {
                return Viewer(
                    __typename = reader.h(RESPONSE_FIELDS[0]),
                    fragments = reader.e(RESPONSE_FIELDS[1]) { typename, fragmentReader ->
                        Viewer.Fragments(
                            orderDetail = if (OrderDetail.POSSIBLE_TYPES.contains(typename)) OrderDetail.invoke(
                                fragmentReader
                            ) else null
                            )
                            }
                    )
            }
        }
    }

    /**
     * This data class corresponds to the GraphQL Query type
     * from which the operation fields are selected.
     */
    data class Data(val viewer: Viewer?) : h.a {

        /**
         * Returns a marshaller responsible for writing this object to the response writer
         * in correspondence with the query structure and field types from which the object was parsed.
         */
        override fun marshaller(): n {
            // A null viewer is written as a null field, because the viewer field is declared
            // nullable in RESPONSE_FIELDS.
            return n { writer ->
                writer.g(RESPONSE_FIELDS[0], this.viewer?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.k(
                    "viewer",
                    "viewer",
                    null,
                    true,
                    null
                )
            )

            /**
             * A null viewer in the response gives Data(viewer = null) rather than an error.
             */
            operator fun invoke(reader: o): Data {
                return Data(
                    viewer = reader.b(RESPONSE_FIELDS[0]) { Viewer.invoke(it) }
                )
            }
        }

    }

    companion object {
      val OPERATION_NAME: i = object : i {
        override fun name(): String {
          return "GetOrderDetailsQuery"
        }
      }

      /**
       * Must identify QUERY_DOCUMENT exactly, so any edit to the document text needs a new id.
       */
      const val OPERATION_ID: String = "6aed8f064cb4ec3e860900a8ba1bba10cbbbcff20def6bda410bcc99729c3e9b"

        /**
       * The minified GraphQL query document.
       */
      val QUERY_DOCUMENT: String = d_2.a("query GetOrderDetailsQuery(\$orderNumber: String!) {\n"
            + "  viewer {\n"
            + "    __typename\n"
            + "    ...OrderDetail\n"
            + "  }\n"
            + "}\n"
            + "fragment OrderDetail on RegisteredCustomer {\n"
            + "  __typename\n"
            + "  order(orderNumber: \$orderNumber) {\n"
            + "    __typename\n"
            + "    ...Order\n"
            + "  }\n"
            + "}\n"
            + "fragment Order on OIS_Order {\n"
            + "  __typename\n"
            + "  status\n"
            + "  orderNo\n"
            + "  creationDate\n"
            + "  currency\n"
            + "  orderTotal\n"
            + "  productTotal\n"
            + "  taxTotal\n"
            + "  shippingTotal\n"
            + "  shippingAddress {\n"
            + "    __typename\n"
            + "    firstName\n"
            + "    lastName\n"
            + "    address1\n"
            + "    address2\n"
            + "    postBox\n"
            + "    city\n"
            + "    stateCode\n"
            + "    countryCode\n"
            + "    postalCode\n"
            + "  }\n"
            + "  fulfillmentGroups {\n"
            + "    __typename\n"
            + "    ...OrderDetailFulfillmentGroup\n"
            + "  }\n"
            + "  paymentInstruments {\n"
            + "    __typename\n"
            + "    paymentMethod {\n"
            + "      __typename\n"
            + "      id\n"
            + "      name\n"
            + "    }\n"
            + "    amount\n"
            + "  }\n"
            + "}\n"
            + "fragment OrderDetailFulfillmentGroup on OIS_FulfillmentGroup {\n"
            + "  __typename\n"
            + "  type\n"
            + "  fulfillmentStatus\n"
            + "  storeId\n"
            + "  items {\n"
            + "    __typename\n"
            + "    ...OrderDetailItems\n"
            + "  }\n"
            + "  shipment {\n"
            + "    __typename\n"
            + "    ...OrderDetailShipments\n"
            + "  }\n"
            + "}\n"
            + "fragment OrderDetailItems on OIS_OrderItem {\n"
            + "  __typename\n"
            + "  shipmentId\n"
            + "  productItem {\n"
            + "    __typename\n"
            + "    quantity\n"
            + "    product {\n"
            + "      __typename\n"
            + "      ...OrderDetailProduct\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment OrderDetailProduct on OIS_VariantProduct {\n"
            + "  __typename\n"
            + "  upc\n"
            + "  sku\n"
            + "  copy {\n"
            + "    __typename\n"
            + "    name\n"
            + "  }\n"
            + "  size {\n"
            + "    __typename\n"
            + "    size\n"
            + "  }\n"
            + "  color {\n"
            + "    __typename\n"
            + "    colorway\n"
            + "  }\n"
            + "  prices {\n"
            + "    __typename\n"
            + "    sale\n"
            + "    discount\n"
            + "    tax\n"
            + "    total\n"
            + "  }\n"
            + "  ...ProductEGiftCardInfo\n"
            + "  ...ProductItemAssets\n"
            + "}\n"
            + "fragment ProductEGiftCardInfo on OIS_VariantProductEGiftCard {\n"
            + "  __typename\n"
            + "  recipientName\n"
            + "  recipientEmail\n"
            + "  fromName\n"
            + "  amount\n"
            + "}\n"
            + "fragment ProductItemAssets on OIS_VariantProduct {\n"
            + "  __typename\n"
            + "  assets {\n"
            + "    __typename\n"
            + "    images {\n"
            + "      __typename\n"
            + "      assetName\n"
            + "      baseUrl\n"
            + "      url\n"
            + "      recipeCode\n"
            + "      viewType\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment OrderDetailShipments on OIS_Shipment {\n"
            + "  __typename\n"
            + "  shipmentId\n"
            + "  trackingLink\n"
            + "  trackingNumber\n"
            + "  estimatedDelivery\n"
            + "  dateShipped\n"
            + "  dateDelivered\n"
            + "}")
    }
}
