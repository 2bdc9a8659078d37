package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.h

import java.util.LinkedHashMap

/**
 * Exposes the single "input" variable both as a marshaller and as a map.
 */
class RemoveProductItemsFromBasketMutationVariablesClosure internal constructor(
  internal val mutation: RemoveProductItemsFromBasketMutation
) : h.b_2() {
  override fun marshaller(): d_2 = RemoveProductItemsFromBasketVariablesMarshaller(this)

  /**
   * Must hold the same keys the marshaller writes.
   */
  override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
    put("input", mutation.input)
  }
}
