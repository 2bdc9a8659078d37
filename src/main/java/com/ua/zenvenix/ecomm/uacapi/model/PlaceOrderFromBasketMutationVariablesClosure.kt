package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.h

class PlaceOrderFromBasketMutationVariablesClosure internal constructor(
  private val mutation: PlaceOrderFromBasketMutation
) : h.b_2() {
  /**
   * Writes the single input variable under the name the operation declares, using the input's own
   * marshaller.
   */
  override fun marshaller(): d_2 = d_2 { `writer` ->
    writer.d("placeOrderFromBasketInput",
        mutation.placeOrderFromBasketInput.marshaller())
  }

  /**
   * The key has to stay the same as the one used in marshaller so that both views of the variables
   * agree.
   */
  override fun valueMap(): Map<String, Any> {
    val map = mutableMapOf<String, Any>()
    map["placeOrderFromBasketInput"] = mutation.placeOrderFromBasketInput
    return map
  }
}
