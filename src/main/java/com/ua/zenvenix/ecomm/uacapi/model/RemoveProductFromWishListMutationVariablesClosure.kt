package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.h

import java.util.LinkedHashMap

/**
 * Exposes the mutation's variables both as a marshaller and as a plain map.
 */
class RemoveProductFromWishListMutationVariablesClosure internal constructor(
  internal val mutation: RemoveProductFromWishListMutation
) : h.b_2() {
  override fun marshaller(): d_2 = RemoveProductFromWishListVariablesMarshaller(this)

  /**
   * The map keys mirror the marshaller and keep insertion order; "after" is left out when unset.
   */
  override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
    put("first", mutation.first)
    put("input", mutation.input)
    if (mutation.after.b) {
      put("after", mutation.after.a)
    }
  }
}
