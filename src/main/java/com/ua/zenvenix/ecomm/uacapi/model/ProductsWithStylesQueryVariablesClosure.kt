package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.e_2
import b.c.a.h.h

import java.io.IOException

class ProductsWithStylesQueryVariablesClosure internal constructor(
    private val query: ProductsWithStylesQuery
) : h.b_2() {
  override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
    put("ids", query.ids)
  }

  override fun marshaller(): d_2 = object : d_2 {
    @Throws(IOException::class)
    override fun marshal(writer: e_2) {
      // ids is written as a list, each element through its own marshaller in list order. The key
      // must stay the same as the one in valueMap.
      writer.c("ids", object : e_2.b_2 {
        @Throws(IOException::class)
        override fun write(listItemWriter: e_2.a) {
          query.ids.forEach { item ->
            listItemWriter.c(item.marshaller())
          }
        }
      })
    }
  }
}
