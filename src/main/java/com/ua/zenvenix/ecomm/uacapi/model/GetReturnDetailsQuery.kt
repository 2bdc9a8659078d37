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
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ReturnDetail
import java.io.IOException

data class GetReturnDetailsQuery(val rmaNumber: String): j<GetReturnDetailsQuery.Data, GetReturnDetailsQuery.Data, h.b_2> {
  override fun operationId(): String = OPERATION_ID
  override fun queryDocument(): String = QUERY_DOCUMENT
  override fun name(): i = OPERATION_NAME
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): h.b_2 = variables

  override fun responseFieldMapper(): m<Data> = m { Data(it) }

  @Transient
  private val variables = object : h.b_2() {
    override fun marshaller(): b.c.a.h.d_2 {
      return b.c.a.h.d_2 { writer ->
        writer.writeString("rmaNumber", rmaNumber)
      }
    }

    // LinkedHashMap keeps variables in insertion order; with one entry this map always holds
    // exactly rmaNumber.
    override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
      put("rmaNumber", rmaNumber)
    }
  }

  /**
   * Uses the default scalar adapters; call the two-argument overload to supply custom ones.
   */
  @Throws(IOException::class)
  fun parse(source: f.h): k<Data> {
    return parse(source, b.c.a.p.d_2.a)
  }

  @Throws(IOException::class)
  fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> {
    return f_2.b(source, this, scalarTypeAdapters)
  }

  data class Data(val viewer: Viewer?): h.a {
    override fun marshaller(): n {
      return n { writer ->
        writer.g(RESPONSE_FIELDS[0], viewer?.marshaller())
      }
    }

    companion object {
      /**
       * The viewer field is declared optional, so a null viewer in the response gives Data(viewer
       * = null) and the marshaller writes null for it.
       */
      private val RESPONSE_FIELDS = arrayOf(l.k("viewer", "viewer", null, true, null))

      operator fun invoke(reader: o): Data {
        return Data(
          viewer = reader.b<Viewer>(RESPONSE_FIELDS[0]) { viewerReader ->
            Viewer(viewerReader)
          }
        )
      }
    }
  }

  data class Viewer(val __typename: String, val fragments: Fragments) {
    fun marshaller(): n {
      return n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        // Fragment fields are written into the same writer as __typename, so the viewer's fragment
        // data stays flat at the viewer level instead of being nested under its own key.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(val returnDetail: ReturnDetail?) {
      fun marshaller(): n {
        return n { writer ->
          returnDetail?.marshaller()?.marshal(writer)
        }
      }
    }

    companion object {
      // The second entry is the field through which the fragments are read.
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("__typename", "__typename", null, false, null)
      )

      /**
       * The fragment reader is given the concrete __typename as conditionalType; ReturnDetail is
       * decoded only when that type is in ReturnDetail.POSSIBLE_TYPES, so a viewer of any other
       * type yields Fragments with a null returnDetail rather than failing.
       */
      operator fun invoke(reader: o): Viewer {
        return Viewer(
          __typename = reader.h(RESPONSE_FIELDS[0]),
          fragments = reader.e(RESPONSE_FIELDS[1]) { conditionalType, reader2 ->
            Viewer.Fragments(
              returnDetail = if (conditionalType in ReturnDetail.POSSIBLE_TYPES) {
                // Only this branch reads the fragment's fields; in the else branch reader2 is
                // never consulted.
                ReturnDetail.invoke(reader2)
              } else {
                null
              }
            )
          }
        )
      }
    }
  }

  companion object {
    val OPERATION_NAME: i = object : i {
      override fun name(): String {
        return "GetReturnDetailsQuery"
      }
    }

    /**
     * Fixed operation identifier returned by operationId(); it is kept separate from
     * QUERY_DOCUMENT, so editing the query text leaves this value unchanged unless it is updated
     * too.
     */
    const val OPERATION_ID: String = "fe6adf92f7bb8fe1d8a8a1edc8217471611959adc6d8e9ecd75f9b1d362f21ba"

    /**
     * The document declares $rmaNumber as String!, matching the single non-null rmaNumber the
     * variables marshaller writes; the name "rmaNumber" must match in the query, marshaller and
     * valueMap.
     */
    val QUERY_DOCUMENT: String =
      d_2.a("query GetReturnDetailsQuery(\$rmaNumber: String!) {\n  viewer {\n    __typename\n    ...ReturnDetail\n  }\n}\nfragment ReturnDetail on RegisteredCustomer {\n  __typename\n  rma(rmaNumber: \$rmaNumber) {\n    __typename\n    ...ItemizedReturn\n    ...PrintedLabelReturn\n    ...StoreReturn\n  }\n}\nfragment ItemizedReturn on OIS_ItemizedRma {\n  __typename\n  ...RmaData\n  ...RmaRefundProcessed\n  ...RmaShipment\n  refundEstimated {\n    __typename\n    subtotal\n    tax\n    total\n  }\n  returnOrder {\n    __typename\n    ...RmaOrderItem\n  }\n  returnItems {\n    __typename\n    ...RmaRefundItem\n  }\n}\nfragment PrintedLabelReturn on OIS_PreprintedLabelRma {\n  __typename\n  ...RmaData\n  ...RmaRefundProcessed\n  ...RmaShipment\n  returnOrder {\n    __typename\n    ...RmaOrderItem\n  }\n  returnItems {\n    __typename\n    ...RmaRefundItem\n  }\n}\nfragment StoreReturn on OIS_StoreRma {\n  __typename\n  ...RmaData\n  ...RmaRefundProcessed\n  returnItems {\n    __typename\n    ...RmaRefundItem\n  }\n}\nfragment RmaData on OIS_Rma {\n  __typename\n  rmaNumber\n  rmaStatus\n  creationDate\n  currency\n  receivedDate\n  processedDate\n}\nfragment RmaRefundProcessed on OIS_Rma {\n  __typename\n  refundProcessed {\n    __typename\n    subtotal\n    tax\n    total\n  }\n}\nfragment RmaShipment on OIS_Rma {\n  __typename\n  returnShipment {\n    __typename\n    trackingNumber\n    carrier {\n      __typename\n      code\n      name\n    }\n  }\n}\nfragment RmaOrderItem on OIS_Order {\n  __typename\n  paymentInstruments {\n    __typename\n    paymentMethod {\n      __typename\n      id\n    }\n  }\n}\nfragment RmaRefundItem on OIS_RefundItem {\n  __typename\n  price\n  tax\n  itemTotal\n  itemDiscount\n  rmaItemStatus\n  returnDescription\n  returnReason\n  product {\n    __typename\n    ...RmaProductVariant\n  }\n}\nfragment RmaProductVariant on OIS_VariantProduct {\n  __typename\n  sku\n  copy {\n    __typename\n    name\n  }\n  size {\n    __typename\n    size\n  }\n  color {\n    __typename\n    colorway\n  }\n  prices {\n    __typename\n    sale\n    discount\n    tax\n    total\n  }\n  assets {\n    __typename\n    images {\n      __typename\n      assetName\n      recipeCode\n      viewType\n    }\n  }\n}")
  }
}
