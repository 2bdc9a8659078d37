package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.e_2
import b.c.a.h.h

import java.io.IOException

class RemoveIdMeDiscountFromBasketMutationVariablesClosure internal constructor(
    private val mutation: RemoveIdMeDiscountFromBasketMutation
) : h.b_2() {
  override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
    put("input", mutation.input)
  }

  override fun marshaller(): d_2 = object : d_2 {
    @Throws(IOException::class)
    override fun marshal(writer: e_2) {
      // The key "input" must match the one in valueMap, so the map and the written variables
      // describe the same value.
      writer.d("input", mutation.input.marshaller())
    }
  }
}
