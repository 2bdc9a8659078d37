package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

import com.ua.zenvenix.ecomm.uacapi.model.type.OIS_FulfillmentGroupType
import com.ua.zenvenix.ecomm.uacapi.model.type.OIS_FulfillmentStatus

data class OrderDetailFulfillmentGroup(
  val __typename: String,
  val type: OIS_FulfillmentGroupType,
  val fulfillmentStatus: OIS_FulfillmentStatus,
  val storeId: String?,
  val items: List<Item>,
  val shipment: Shipment?
) {
  fun marshaller(): n = n { writer ->
    writer.e(RESPONSE_FIELDS[0], __typename)
    // Enums are written by rawValue; invoke reads them back through safeValueOf, so the same
    // string round-trips.
    writer.e(RESPONSE_FIELDS[1], type.rawValue)
    writer.e(RESPONSE_FIELDS[2], fulfillmentStatus.rawValue)
    writer.e(RESPONSE_FIELDS[3], storeId)
    // Each item is written with a closure that takes one element at a time, in list order.
    writer.c(RESPONSE_FIELDS[4], items, OrderDetailFulfillmentGroupMarshallerClosure1x1)
    // A null shipment writes null for the field instead of an object.
    writer.g(RESPONSE_FIELDS[5], shipment?.marshaller())
  }

  data class Item(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      // Fragment fields go straight into the same writer, flat beside __typename with no nested
      // object.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val orderDetailItems: OrderDetailItems
    ) {
      fun marshaller(): n = n { writer ->
        orderDetailItems.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Both entries name __typename; the second only keys the fragment read, whose fields come
       * from the same level.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("__typename", "__typename", null, false, null)
      )

      /**
       * The cast assumes the fragment closure returns a Fragments; any other result throws
       * ClassCastException.
       */
      operator fun invoke(reader: o): Item = reader.run {
        Item(
          __typename = h(RESPONSE_FIELDS[0]),
          fragments = e(RESPONSE_FIELDS[1], OrderDetailFulfillmentGroupItemCompanionInvokeFragmentsClosure) as Fragments
        )
      }
    }
  }

  data class Shipment(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val orderDetailShipments: OrderDetailShipments
    ) {
      fun marshaller(): n = n { writer ->
        orderDetailShipments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: o): Shipment = reader.run {
        Shipment(
          __typename = h(RESPONSE_FIELDS[0]),
          fragments = e(RESPONSE_FIELDS[1], OrderDetailFulfillmentGroupShipmentCompanionInvokeFragmentsClosure) as Fragments
        )
      }
    }
  }

  companion object {
    val FRAGMENT_DEFINITION: String = """
        |fragment OrderDetailFulfillmentGroup on OIS_FulfillmentGroup {
        |  __typename
        |  type
        |  fulfillmentStatus
        |  storeId
        |  items {
        |    __typename
        |    ...OrderDetailItems
        |  }
        |  shipment {
        |    __typename
        |    ...OrderDetailShipments
        |  }
        |}""".trimMargin()

    val POSSIBLE_TYPES: Array<String> = arrayOf("OIS_FulfillmentGroup")

    /**
     * Order must match the index used in marshaller and invoke; storeId and shipment are flagged
     * nullable, the rest required.
     */
    private val RESPONSE_FIELDS: Array<l> = arrayOf(
      l.l("__typename", "__typename", null, false, null),
      l.g("type", "type", null, false, null),
      l.g("fulfillmentStatus", "fulfillmentStatus", null, false, null),
      l.l("storeId", "storeId", null, true, null),
      l.j("items", "items", null, false, null),
      l.k("shipment", "shipment", null, true, null)
    )

    operator fun invoke(reader: o): OrderDetailFulfillmentGroup = reader.run {
      OrderDetailFulfillmentGroup(
        __typename = h(RESPONSE_FIELDS[0]),
        type = OIS_FulfillmentGroupType.safeValueOf(h(RESPONSE_FIELDS[1])),
        fulfillmentStatus = OIS_FulfillmentStatus.safeValueOf(h(RESPONSE_FIELDS[2])),
        storeId = h(RESPONSE_FIELDS[3]),
        items = d(RESPONSE_FIELDS[4]) { reader ->
          reader.a { reader ->
            Item(reader)
          }
        } as List<Item>,
        shipment = b(RESPONSE_FIELDS[5]) { reader ->
          Shipment(reader)
        }
      )
    }
  }
}
