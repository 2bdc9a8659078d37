package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.e_2
import b.c.a.h.h

import java.util.LinkedHashMap

/**
 * Holds the variables of one mutation instance. Both methods read the same input value.
 */
class UpdateProductItemsInBasketMutationVariablesClosure internal constructor(internal val mutation: UpdateProductItemsInBasketMutation) : h.b_2() {
  override fun valueMap(): Map<String, Any> {
    val map = LinkedHashMap<String, Any>()
    // The key "input" has to match the key that the marshaller writes.
    map["input"] = mutation.input
    return map
  }

  override fun marshaller(): d_2 = object : d_2 {
    override fun marshal(writer: e_2) {
      // Writes the input as a nested object through its own marshaller.
      writer.d("input", mutation.input.marshaller())
    }
  }
}
