package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.h

class UpdateShippingAddressByIdOnBasketMutationVariables1 internal constructor(
  internal val mutation: UpdateShippingAddressByIdOnBasketMutation
) : h.b_2() {
  override fun marshaller(): d_2 = UpdateShippingAddressByIdOnBasketMutationVariables1Marshaller1(this)

  /**
   * A fresh map is built on each call, holding just "input" under the key the marshaller writes.
   */
  override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also { result ->
      result["input"] = mutation.input
  }
}
