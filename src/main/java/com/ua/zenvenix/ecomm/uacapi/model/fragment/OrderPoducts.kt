package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

data class OrderPoducts(
  val __typename: String,
  val productItem: ProductItem
) {
  fun marshaller(): n {
    return object: n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], this@OrderPoducts.__typename)
        writer.g(RESPONSE_FIELDS[1], this@OrderPoducts.productItem.marshaller())
      }
    }
  }

  data class ProductItem(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n {
      return object: n {
        override fun marshal(writer: p) {
          writer.e(RESPONSE_FIELDS[0], this@ProductItem.__typename)
          // Fragment fields go into this same writer rather than a nested field, so
          // OrderProductItem's fields sit beside __typename in the productItem object.
          this@ProductItem.fragments.marshaller().marshal(writer)
        }
      }
    }

    data class Fragments(
      val orderProductItem: OrderProductItem
    ) {
      fun marshaller(): n {
        return object: n {
          override fun marshal(writer: p) {
            this@Fragments.orderProductItem.marshaller().marshal(writer)
          }
        }
      }
    }

    companion object {
      /**
       * Marshal and invoke address these entries by index, so their order must stay as is.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
            l.l("__typename", "__typename", null, false, null),
            l.l("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: o): ProductItem {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        // Index 1 is the entry handed over when reading the fragments, even though it repeats the
        // "__typename" name of index 0. The lambda ignores typename and always builds
        // OrderProductItem from the same reader.
        val fragments_reader = reader.e(RESPONSE_FIELDS[1]) { typename, reader ->
          Fragments(
            orderProductItem = OrderProductItem(
                    reader)
          )
        }
        return ProductItem(
          __typename = __typename,
          fragments = fragments_reader
        )
      }
    }
  }

  companion object {
    /**
     * Index 0 is __typename and index 1 is productItem. The marshaller and invoke rely on this
     * order.
     */
    private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.k("productItem", "productItem", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
 fragment OrderPoducts on OIS_OrderItem {
   __typename
   productItem {
     __typename
     ...OrderProductItem
   }
 }""".trimIndent()

    /**
     * This must match the "on OIS_OrderItem" type condition in FRAGMENT_DEFINITION.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("OIS_OrderItem")

    operator fun invoke(reader: o): OrderPoducts {
      val __typename = reader.h(RESPONSE_FIELDS[0])
      val productItem = reader.b(RESPONSE_FIELDS[1]) { reader ->
        ProductItem(
          reader
        )
      }
      return OrderPoducts(
        __typename = __typename,
        productItem = productItem
      )
    }
  }
}
