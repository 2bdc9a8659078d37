package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

data class OrderDetail(
  val __typename: String,
  val order: Order?
) {
  fun marshaller(): n {
    return n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.g(RESPONSE_FIELDS[1], order?.marshaller())
    }
  }

  data class Order(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n {
      return n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        // The Order fragment's fields are written into the same writer, flattening them into this
        // object rather than nesting them.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val order: com.ua.zenvenix.ecomm.uacapi.model.fragment.Order
    ) {
      fun marshaller(): n {
        return n { writer ->
          order.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      /**
       * The second __typename entry is the slot the fragment reader uses to pick the spread, so
       * its name repeats the first.
       */
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("__typename", "__typename", null, false, null)
      )

      /**
       * The fragment callback receives the typename and a reader over this same object, so the
       * shared Order fragment parses the fields in place.
       */
      operator fun invoke(reader: o): Order {
        return Order(
          reader.h(RESPONSE_FIELDS[0]),
          reader.e(RESPONSE_FIELDS[1]) { _, reader ->
            Fragments(
              com.ua.zenvenix.ecomm.uacapi.model.fragment.Order(reader)
            )
          }
        )
      }
    }
  }

  companion object {
    /**
     * The orderNumber argument is bound to the query variable of that name, so any operation using
     * this fragment must declare $orderNumber.
     */
    private val RESPONSE_FIELDS = arrayOf(
      l.l("__typename", "__typename", null, false, null),
      l.k(
        "order", "order", mapOf(
          "orderNumber" to mapOf(
            "kind" to "Variable",
            "variableName" to "orderNumber"
          )
        ), true, null
      )
    )
    val FRAGMENT_DEFINITION = ""+
        "fragment OrderDetail on RegisteredCustomer {\n" +
        "  __typename\n" +
        "  order(orderNumber: \$orderNumber) {\n" +
        "    __typename\n" +
        "    ...Order\n" +
        "  }\n" +
        "}"

    val POSSIBLE_TYPES = arrayOf("RegisteredCustomer")

    operator fun invoke(reader: o): OrderDetail {
      return OrderDetail(
        reader.h(RESPONSE_FIELDS[0]),
        reader.b(RESPONSE_FIELDS[1]) { reader ->
          Order(reader)
        }
      )
    }
  }
}
