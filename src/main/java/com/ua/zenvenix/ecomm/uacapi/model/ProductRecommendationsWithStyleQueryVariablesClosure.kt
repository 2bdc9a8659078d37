package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.e_2
import b.c.a.h.h

import java.io.IOException

class ProductRecommendationsWithStyleQueryVariablesClosure internal constructor(
    private val query: ProductRecommendationsWithStyleQuery
) : h.b_2() {
  override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
    put("input", query.input)
  }

  override fun marshaller(): d_2 = object : d_2 {
    @Throws(IOException::class)
    override fun marshal(writer: e_2) {
      // Both the written variables and valueMap use the key "input", so changing one without the
      // other leaves the two out of step.
      writer.d("input", query.input.marshaller())
    }
  }
}
