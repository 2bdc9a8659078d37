package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.h

/**
 * input is the only variable. marshaller and valueMap must both expose the same single key.
 */
class AddToBasketMutationVariablesClosure internal constructor(private val mutation: AddToBasketMutation) : h.b_2() {
  override fun marshaller(): d_2 = d_2 { writer ->
    writer.d("input", mutation.input.marshaller())
  }

  override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
    put("input", mutation.input)
  }
}
