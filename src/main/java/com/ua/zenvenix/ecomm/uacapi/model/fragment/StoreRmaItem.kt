package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

/**
 * Parsed form of the StoreRmaItem fragment; RESPONSE_FIELDS order must match both invoke and
 * marshaller indices.
 */
data class StoreRmaItem(
  val __typename: String,
  val returnItems: List<ReturnItem?>,
  val fragments: Fragments
) {
  fun marshaller(): n = n { writer ->
    writer.e(RESPONSE_FIELDS[0], __typename)
    // Null list items are passed on as null rather than skipped, keeping list positions.
    writer.c(RESPONSE_FIELDS[1], returnItems) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.b(value?.marshaller())
      }
    }
    // Fragment fields are written after the plain fields, onto the same writer, so they merge into
    // one object.
    this.fragments.marshaller().marshal(writer)
  }

  data class ReturnItem(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS_RETURN_ITEM[0], __typename)
      this.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val returnedProduct: ReturnedProduct?
    ) {
      fun marshaller(): n = n { writer ->
        this.returnedProduct?.marshaller()?.marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS_RETURN_ITEM: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.l("__typename", "__typename", null, false, null)
        )

      operator fun invoke(reader: o): ReturnItem = reader.run {
        val __typename = reader.h(RESPONSE_FIELDS_RETURN_ITEM[0])
        // Index 1 holds the second __typename entry, used as the key for fragment dispatch.
        val fragments = reader.e(RESPONSE_FIELDS_RETURN_ITEM[1]) { __typename,
            reader ->
          val returnedProduct = if (ReturnedProduct.POSSIBLE_TYPES.contains(__typename))
              ReturnedProduct.invoke(reader) else null
          ReturnItem.Fragments(returnedProduct)
        } as Fragments
        ReturnItem(__typename, fragments)
      }
    }
  }

  companion object {
    val FRAGMENT_DEFINITION: String = """
        |fragment StoreRmaItem on OIS_StoreRma {
        |  __typename
        |  ...RmaItem
        |  returnItems {
        |    __typename
        |    ...ReturnedProduct
        |  }
        |}""".trimMargin()

    /**
     * Third entry repeats __typename so fragment spreads are resolved against the object's type.
     */
    private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.j("returnItems", "returnItems", null, false, null),
        l.l("__typename", "__typename", null, false, null)
      )

    val POSSIBLE_TYPES: Array<String> = arrayOf("OIS_StoreRma")

    operator fun invoke(reader: o): StoreRmaItem = reader.run {
      val __typename = reader.h(RESPONSE_FIELDS[0])
      val returnItems = reader.d(RESPONSE_FIELDS[1]) { reader -> reader.a<ReturnItem> { reader
          -> StoreRmaItem.ReturnItem.invoke(reader) } }
      val fragments = reader.e(RESPONSE_FIELDS[2]) { __typename, reader ->
        val rmaItem = if (RmaItem.POSSIBLE_TYPES.contains(__typename)) RmaItem.invoke(reader) else null
        StoreRmaItem.Fragments(rmaItem)
      } as Fragments
      StoreRmaItem(__typename, returnItems, fragments)
    }
  }
  data class Fragments(
    val rmaItem: RmaItem?
  ) {
    fun marshaller(): n = n { writer ->
      this.rmaItem?.marshaller()?.marshal(writer)
    }
  }
}
