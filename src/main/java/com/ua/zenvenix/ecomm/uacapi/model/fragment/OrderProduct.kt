package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

data class OrderProduct(
  val __typename: String,
  val product: Product
) {
  /**
   * Writes fields in the same order as RESPONSE_FIELDS: index 0 is __typename, index 1 is product.
   */
  fun marshaller(): n = n { writer ->
    writer.e(RESPONSE_FIELDS[0], __typename)
    writer.g(RESPONSE_FIELDS[1], product.marshaller())
  }

  data class Product(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      // Fragment fields go into this same writer rather than a nested object, so they sit beside
      // this __typename.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val orderProductDetails: OrderProductDetails
    ) {
      fun marshaller(): n = n { writer ->
        orderProductDetails.marshaller().marshal(writer)
      }
    }

    companion object {
      // The second entry is the key under which the fragments are read
      private val RESPONSE_FIELDS: Array<l> = arrayOf(l.l("__typename", "__typename", null, false, null), l.l("__typename", "__typename",
          null, false, null))

      operator fun invoke(reader: o): Product {
        val __typename: String = reader.h(RESPONSE_FIELDS[0])
        // The lambda ignores its first argument and builds the details from the reader it is
        // handed.
        val fragments: Fragments = reader.e(RESPONSE_FIELDS[1]) { _, reader ->
          Fragments(orderProductDetails = OrderProductDetails(reader))
        }
        return Product(__typename = __typename, fragments = fragments)
      }
    }
  }

  companion object {
    /**
     * This text must stay in step with the fields read below; an added field here has no reader.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment OrderProduct on ProductItem {\n  __typename\n  product {\n    __typename\n    ...OrderProductDetails\n  }\n}"
    /**
     * ProductItem is the only type this fragment is declared on.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("ProductItem")

    private val RESPONSE_FIELDS: Array<l> = arrayOf(l.l("__typename", "__typename", null, false, null),
        l.k("product", "product", null, false, null))

    operator fun invoke(reader: o): OrderProduct {
      val __typename: String = reader.h(RESPONSE_FIELDS[0])
      // Reading fails through the reader rather than yielding null, since product is non-null.
      val product: Product = reader.b<Product>(RESPONSE_FIELDS[1]) { reader ->
        Product(reader)
      }
      return OrderProduct(__typename = __typename, product = product)
    }
  }
}
