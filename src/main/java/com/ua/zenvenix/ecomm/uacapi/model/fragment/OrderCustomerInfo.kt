package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

data class OrderCustomerInfo(
  val __typename: String,
  val customerInfo: CustomerInfo?
) {
  fun marshaller(): n {
    return n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      // A null customerInfo is written as a null object, matching its nullable field entry.
      writer.g(RESPONSE_FIELDS[1], customerInfo?.marshaller())
    }
  }

  data class CustomerInfo(
    val __typename: String,
    val email: String?,
    val customerNo: String?,
    val customerName: String?
  ) {
    fun marshaller(): n {
      return n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.e(RESPONSE_FIELDS[1], email)
        writer.e(RESPONSE_FIELDS[2], customerNo)
        writer.e(RESPONSE_FIELDS[3], customerName)
      }
    }

    companion object {
      /**
       * Entries must stay in the same order as the writes in marshaller and the reads in invoke,
       * since both index this array by position.
       */
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("email", "email", null, true, null),
        l.l("customerNo", "customerNo", null, true, null),
        l.l("customerName", "customerName", null, true, null)
      )

      operator fun invoke(reader: o): CustomerInfo {
        return CustomerInfo(
          reader.h(RESPONSE_FIELDS[0]),
          reader.h(RESPONSE_FIELDS[1]),
          reader.h(RESPONSE_FIELDS[2]),
          reader.h(RESPONSE_FIELDS[3])
        )
      }
    }
  }

  companion object {
    private val RESPONSE_FIELDS = arrayOf(
      l.l("__typename", "__typename", null, false, null),
      l.k("customerInfo", "customerInfo", null, true, null)
    )
    /**
     * The fragment is declared on BasketOrder, while POSSIBLE_TYPES lists Basket and OrderReceipt;
     * both must be kept in step with the schema.
     */
    val FRAGMENT_DEFINITION = ""+
        "fragment OrderCustomerInfo on BasketOrder {\n" +
        "  __typename\n" +
        "  customerInfo {\n" +
        "    __typename\n" +
        "    email\n" +
        "    customerNo\n" +
        "    customerName\n" +
        "  }\n" +
        "}"

    val POSSIBLE_TYPES = arrayOf("Basket", "OrderReceipt")

    /**
     * Reads fields in array order; the nested reader builds CustomerInfo only when the object is
     * present.
     */
    operator fun invoke(reader: o): OrderCustomerInfo {
      return OrderCustomerInfo(
        reader.h(RESPONSE_FIELDS[0]),
        reader.b(RESPONSE_FIELDS[1]) { reader ->
          CustomerInfo(reader)
        }
      )
    }
  }
}
