package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

data class OrderHistory(
  val __typename: String,
  val orders: Order?
) {
  fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.g(RESPONSE_FIELDS[1], orders?.marshaller())
  }

  /**
   * Each order list is a GraphQL object whose only own field is __typename; all other data comes
   * through the Orders fragment, held in Fragments.
   */
  data class Order(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n = n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val orders: Orders
    ) {
      fun marshaller(): n = n { writer ->
        orders.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Both entries are "__typename": the second is the slot the fragment reader reads from, so
       * the fragment is keyed off the type name.
       */
      private val RESPONSE_FIELDS = arrayOf<l>(
        l.l("__typename", "__typename", null, false, null),
        l.l("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: o): Order {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        // The fragment reader gets the concrete type name first and the reader second
        val fragments = reader.e(RESPONSE_FIELDS[1], { _, reader ->
          val orders = Orders.invoke(reader)
          Fragments(orders)
      })
        return Order(__typename, fragments)
      }
    }
  }

  companion object {
    private val RESPONSE_FIELDS = arrayOf<l>(
      l.l("__typename", "__typename", null, false, null),
      l.k("orders", "orders", mapOf<String, Any>("after" to mapOf<String, Any>("kind" to "Variable", "variableName" to "after")), true, null)
    )

    /**
     * The query string expects an $after variable, matching the "after" argument wired into
     * RESPONSE_FIELDS[1].
     */
    val FRAGMENT_DEFINITION: String = "fragment OrderHistory on RegisteredCustomer {\n" +
        "  __typename\n" +
        "  orders(after: \$after) {\n" +
        "    __typename\n" +
        "    ...Orders\n" +
        "  }\n" +
        "}"

    val POSSIBLE_TYPES = arrayOf("RegisteredCustomer")

    operator fun invoke(reader: o): OrderHistory {
      val __typename = reader.h(RESPONSE_FIELDS[0])
      // orders is declared nullable, so a missing or null object yields null here and marshaller
      // writes null back.
      val orders = reader.b(RESPONSE_FIELDS[1]) { reader ->
        Order.invoke(reader)
      }
      return OrderHistory(__typename, orders)
    }
  }
}
