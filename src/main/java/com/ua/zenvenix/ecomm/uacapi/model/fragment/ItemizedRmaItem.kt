package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

data class ItemizedRmaItem(
  val __typename: String,
  val returnItems: List<ReturnItem?>,
  val fragments: Fragments
) {
  fun marshaller(): n = object : n {
    override fun marshal(writer: p) {
      writer.e(RESPONSE_FIELDS[0], __typename)
      // Null entries in returnItems are written as null list items, so positions match the read
      // list.
      writer.c(RESPONSE_FIELDS[1], returnItems) { value, listItemWriter -> value?.forEach { listItemWriter.b(it?.marshaller()) } }
      // Fragment fields are written into the same object writer after __typename, not nested under
      // a key.
      fragments.marshaller().marshal(writer)
    }
  }

  data class ReturnItem(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val returnedProduct: ReturnedProduct
    ) {
      fun marshaller(): n = object : n {
        override fun marshal(writer: p?) {
          returnedProduct.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      /**
       * Both entries are "__typename": the second one keys the fragment read, not a separate
       * field.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.l("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: o): ReturnItem {
        return ReturnItem(
            __typename = reader.h(RESPONSE_FIELDS[0]),
            fragments = reader.e(RESPONSE_FIELDS[1]) { _, fragmentReader ->
              val returnedProduct = ReturnedProduct.invoke(fragmentReader)
              Fragments(
                  returnedProduct = returnedProduct
              )
            } as Fragments
        )
      }
    }
  }

  data class Fragments(
    val rmaItem: RmaItem?
  ) {
    fun marshaller(): n = object : n {
      override fun marshal(writer: p?) {
        // A null rmaItem writes nothing, so a non-matching type round-trips with only __typename.
        rmaItem?.marshaller()?.marshal(writer)
      }
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.j("returnItems", "returnItems", null, false, null),
        l.l("__typename", "__typename", null, false, null)
    )

    /**
     * Query text must stay in step with RESPONSE_FIELDS order and the nested ReturnedProduct read.
     */
    val FRAGMENT_DEFINITION: String = "fragment ItemizedRmaItem on OIS_ItemizedRma {\n"+"  __typename\n"+"  ...RmaItem\n"+"  returnItems {\n"+"    __typename\n"+"    ...ReturnedProduct\n"+"  }\n"+"}"

    val POSSIBLE_TYPES: Array<String> = arrayOf("OIS_ItemizedRma")

    operator fun invoke(reader: o): ItemizedRmaItem {
      // The third field reuses "__typename" as the key for fragment spreads; the RmaItem fragment
      // is read only when the concrete type is in RmaItem.POSSIBLE_TYPES, otherwise rmaItem stays
      // null.
      return ItemizedRmaItem(reader.h(RESPONSE_FIELDS[0]), reader.d(RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.a { itemReader -> ReturnItem.invoke(itemReader) } as ReturnItem }, reader.e(RESPONSE_FIELDS[2]) { conditionalType, fragmentReader -> val rmaItem = if(conditionalType in RmaItem.POSSIBLE_TYPES) RmaItem.invoke(fragmentReader) else null
      Fragments(rmaItem = rmaItem) } as Fragments)
    }
  }
}
