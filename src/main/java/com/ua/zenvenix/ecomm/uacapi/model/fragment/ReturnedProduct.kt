package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

data class ReturnedProduct(
  val __typename: String,
  val product: Product
) {
  /**
   * Writes fields in the same order as RESPONSE_FIELDS, nesting the product object through its own
   * marshaller.
   */
  fun marshaller(): n {
    return n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.g(RESPONSE_FIELDS[1], product.marshaller())
    }
  }

  data class Product(
    val __typename: String,
    val assets: Asset
  ) {
    fun marshaller(): n {
      return n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.g(RESPONSE_FIELDS[1], assets.marshaller())
      }
    }

    companion object {
      /**
       * Order matters: marshaller and invoke index this array by position, so reordering entries
       * swaps which value is read or written.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.k("assets", "assets", null, false, null)
      )

      operator fun invoke(reader: o): Product {
        return Product(
          __typename = reader.h(RESPONSE_FIELDS[0]),
          assets = reader.b(RESPONSE_FIELDS[1]) { reader ->
            Asset(reader)
          }
        )
      }
    }
  }

  data class Asset(
    val __typename: String,
    val images: List<Image>
  ) {
    fun marshaller(): n {
      return n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        // Images are written as a list; each item delegates to Image.marshaller, and a null list
        // or null item is passed through rather than skipped with an error.
        writer.c(RESPONSE_FIELDS[1], images) { value, listItemWriter ->
          value?.forEach { _value ->
            listItemWriter.b(_value?.marshaller())
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.j("images", "images", null, false, null)
      )

      operator fun invoke(reader: o): Asset {
        return Asset(
          __typename = reader.h(RESPONSE_FIELDS[0]),
          images = reader.d(RESPONSE_FIELDS[1]) { reader ->
            reader.a {
              Image(it)
            }
          }
        )
      }
    }
  }

  data class Image(
    val __typename: String,
    val assetName: String?,
    val recipeCode: String?,
    val viewType: String?
  ) {
    fun marshaller(): n {
      return n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.e(RESPONSE_FIELDS[1], assetName)
        writer.e(RESPONSE_FIELDS[2], recipeCode)
        writer.e(RESPONSE_FIELDS[3], viewType)
      }
    }

    companion object {
      /**
       * Only __typename is declared non-null here (fourth argument false); the other three are
       * nullable, matching the String? properties.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("assetName", "assetName", null, true, null),
        l.l("recipeCode", "recipeCode", null, true, null),
        l.l("viewType", "viewType", null, true, null)
      )

      operator fun invoke(reader: o): Image {
        return Image(
          __typename = reader.h(RESPONSE_FIELDS[0]),
          assetName = reader.h(RESPONSE_FIELDS[1]),
          recipeCode = reader.h(RESPONSE_FIELDS[2]),
          viewType = reader.h(RESPONSE_FIELDS[3])
        )
      }
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<l> = arrayOf(
      l.l("__typename", "__typename", null, false, null),
      l.k("product", "product", null, false, null)
    )
    /**
     * Query text for this fragment; field names and nesting must stay in step with the
     * RESPONSE_FIELDS arrays and the reader/marshaller code of each class.
     */
    val FRAGMENT_DEFINITION: String =
      "fragment ReturnedProduct on OIS_RmaItem {\n" +
          "  __typename\n" +
          "  product {\n" +
          "    __typename\n" +
          "    assets {\n" +
          "      __typename\n" +
          "      images {\n" +
          "        __typename\n" +
          "        assetName\n" +
          "        recipeCode\n" +
          "        viewType\n" +
          "      }\n" +
          "    }\n" +
          "  }\n" +
          "}"
    /**
     * Concrete types the fragment may match; the fragment itself is declared on OIS_RmaItem, so
     * these are the types it can resolve to.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("OIS_RefundItem", "OIS_ExchangeItem")
    /**
     * Builds the fragment from a response reader, reading __typename first and then the required
     * product object.
     */
    operator fun invoke(reader: o): ReturnedProduct {
      return ReturnedProduct(
        __typename = reader.h(RESPONSE_FIELDS[0]),
        product = reader.b(RESPONSE_FIELDS[1]) { reader ->
          Product(reader)
        }
      )
    }
  }
}
