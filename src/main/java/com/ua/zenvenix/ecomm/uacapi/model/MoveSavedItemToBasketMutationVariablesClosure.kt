package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.h

public class MoveSavedItemToBasketMutationVariablesClosure internal constructor(
  internal val mutation: MoveSavedItemToBasketMutation
) : h.b_2() {
  public override fun marshaller(): d_2 = MoveSavedItemToBasketVariablesMarshaller(
      this)

  /**
   * Mirrors the marshaller: "after" is left out entirely when undefined, rather than being mapped
   * to null.
   */
  public override fun valueMap(): Map<String, Any?> {
    val result = mutableMapOf<String, Any?>()
    result["first"] = mutation.first
    // Stores the input object itself; the marshaller is not applied here.
    result["input"] = mutation.input

    if (mutation.after.b) {
      result["after"] = mutation.after.a
    }

    return result
  }
}
