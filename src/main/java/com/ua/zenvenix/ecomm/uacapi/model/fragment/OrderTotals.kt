package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

data class OrderTotals(
  val __typename: String,
  val totals: Total?
) {
  fun marshaller(): n {
    return n { writer: p ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      // A null totals is passed through as null instead of a nested marshaller.
      writer.g(RESPONSE_FIELDS[1], totals?.marshaller())
    }
  }

  data class Total(
    val __typename: String,
    val productTotal: Double?,
    val subTotal: Double?,
    val orderTotal: Double?,
    val shipping: Double?,
    val tax: Double?
  ) {
    /**
     * The writer indices must stay in step with RESPONSE_FIELDS, just as the reader's do.
     */
    fun marshaller(): n {
      return n { writer: p ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.f(RESPONSE_FIELDS[1], productTotal)
        writer.f(RESPONSE_FIELDS[2], subTotal)
        writer.f(RESPONSE_FIELDS[3], orderTotal)
        writer.f(RESPONSE_FIELDS[4], shipping)
        writer.f(RESPONSE_FIELDS[5], tax)
      }
    }

    companion object {
      /**
       * Each entry pairs a Kotlin property name with the server field it reads, matching the
       * aliases in FRAGMENT_DEFINITION: productTotal reads productSub, subTotal reads product,
       * orderTotal reads order.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(l.l("__typename", "__typename", null, false, null), l.f("productTotal", "productSub", null, true, null), l.f("subTotal", "product", null, true, null), l.f("orderTotal", "order", null, true, null), l.f("shipping", "shipping", null, true, null), l.f("tax", "tax", null, true, null))

      /**
       * Each value is read through the RESPONSE_FIELDS entry at the same index, so reordering that
       * array without updating these indices would mix up the amounts.
       */
      operator fun invoke(reader: o): Total {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val productTotal = reader.g(RESPONSE_FIELDS[1])
        val subTotal = reader.g(RESPONSE_FIELDS[2])
        val orderTotal = reader.g(RESPONSE_FIELDS[3])
        val shipping = reader.g(RESPONSE_FIELDS[4])
        val tax = reader.g(RESPONSE_FIELDS[5])
        return OrderTotals.Total(__typename, productTotal,subTotal, orderTotal, shipping, tax)
      }
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<l> = arrayOf(l.l("__typename", "__typename", null, false, null), l.k("totals", "totals", null, true, null))

    val FRAGMENT_DEFINITION: String = "fragment OrderTotals on BasketOrder {\n" +
        "  __typename\n" +
        "  totals {\n" +
        "    __typename\n" +
        "    productTotal: productSub\n" +
        "    subTotal: product\n" +
        "    orderTotal: order\n" +
        "    shipping\n" +
        "    tax\n" +
        "  }\n" +
        "}"

    val POSSIBLE_TYPES: Array<String> = arrayOf("Basket", "OrderReceipt")

    operator fun invoke(reader: o): OrderTotals {
      val __typename = reader.h(RESPONSE_FIELDS[0])
      // The nested Total is built by its own invoke, using the same reader.
      val totals: Total? = reader.b<Total>(RESPONSE_FIELDS[1], o.d_2<Total> { reader -> Total(reader) })
      return OrderTotals(__typename, totals)
    }
  }
}
