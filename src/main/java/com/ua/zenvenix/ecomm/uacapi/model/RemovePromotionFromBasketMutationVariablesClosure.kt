package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.h

import java.util.LinkedHashMap

/**
 * Exposes the single "input" variable both as a marshaller and as a map.
 */
class RemovePromotionFromBasketMutationVariablesClosure internal constructor(
  internal val mutation: RemovePromotionFromBasketMutation
) : h.b_2() {
  override fun marshaller(): d_2 = RemovePromotionFromBasketVariablesMarshaller(this)

  /**
   * Keys must stay in step with the marshaller's output.
   */
  override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
    put("input", mutation.input)
  }
}
