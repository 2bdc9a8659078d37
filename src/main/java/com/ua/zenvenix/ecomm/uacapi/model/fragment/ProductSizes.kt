package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l as ResponseField
import b.c.a.h.n as ResponseFieldMarshaller
import b.c.a.h.o as ResponseReader

data class ProductSizes(
  val __typename: String,
  val sizes: List<Size?>?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      // e = string field, c = list field
      writer.e(RESPONSE_FIELDS[0], __typename)
      // The outer list and each entry may be null; a null entry is written as a null item, keeping
      // list positions.
      writer.c(RESPONSE_FIELDS[1], sizes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.b(value?.marshaller())
        }
      }
    }
  }

  data class Size(
    val __typename: String,
    val size: String,
    val name: String?,
    val orderable: Boolean?,
    val baseSizeDisplayName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        // e = string field, d = boolean field
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.e(RESPONSE_FIELDS[1], size)
        writer.e(RESPONSE_FIELDS[2], name)
        writer.d(RESPONSE_FIELDS[3], orderable)
        writer.e(RESPONSE_FIELDS[4], baseSizeDisplayName)
      }
    }

    companion object {
      /**
       * Order must match the writer and reader indices below; only size and __typename are
       * non-null, so Size's non-null properties rely on the response carrying them.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.l("__typename", "__typename", null, false, null),
          ResponseField.l("size", "size", null, false, null),
          ResponseField.l("name", "name", null, true, null),
          ResponseField.d("orderable", "orderable", null, true, null),
          ResponseField.l("baseSizeDisplayName", "baseSizeDisplayName", null, true, null)
      )

      /**
       * Fields are read in the same order as RESPONSE_FIELDS, mirroring marshaller().
       */
      operator fun invoke(reader: ResponseReader): Size = reader.run {
        // h = string field, f = boolean field
        val __typename = h(RESPONSE_FIELDS[0])
        val size = h(RESPONSE_FIELDS[1])
        val name = h(RESPONSE_FIELDS[2])
        val orderable = f(RESPONSE_FIELDS[3])
        val baseSizeDisplayName = h(RESPONSE_FIELDS[4])
        Size(__typename, size, name, orderable, baseSizeDisplayName)
      }
    }
  }

  companion object {
    /**
     * Must stay in sync with RESPONSE_FIELDS: every selected field here has an entry read and
     * written by index.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment ProductSizes on MasterProduct {\n  __typename\n  sizes {\n    __typename\n    size\n    name\n    orderable\n    baseSizeDisplayName\n  }\n}"

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.l("__typename", "__typename", null, false, null),
        ResponseField.j("sizes", "sizes", null, true, null)
    )

    /**
     * The fragment applies only when the response __typename is MasterProduct.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("MasterProduct")

    operator fun invoke(reader: ResponseReader): ProductSizes
        = reader.run {
      // h = string field, d = list field, a = object list item
      val __typename = h(RESPONSE_FIELDS[0])
      // Each list item is read as an object through Size.invoke; a null sizes field yields a null
      // list.
      val sizes = d<Size>(RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.a<Size> { reader ->
        ProductSizes.Size.invoke(reader)
      } }
      ProductSizes(__typename, sizes)
    }
  }
}
