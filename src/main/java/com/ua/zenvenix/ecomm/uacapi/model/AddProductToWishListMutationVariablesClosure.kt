package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.h

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

/**
 * marshaller and valueMap must emit the same keys. "after" is guarded the same way in both, so
 * they stay in step.
 */
class AddProductToWishListMutationVariablesClosure internal constructor(private val mutation: AddProductToWishListMutation) :
    h.b_2() {
  /**
   * Keys are written in a fixed order: first, input, then after only when present.
   */
  override fun marshaller(): d_2 = d_2 { writer ->
    writer.a("first", mutation.first)
    writer.d("input", mutation.input.marshaller())
    // "after" is only written when the optional input was defined
    if (mutation.after.b) {
      val value = mutation.after.a
      writer.b("after", CustomType.PAGINATIONCURSOR, value)
    }
  }

  /**
   * The map holds the input object itself, not its marshaller.
   */
  override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
    put("first", mutation.first)
    put("input", mutation.input)
    // Without this guard, the map would carry an "after" entry that the marshaller never writes.
    if (mutation.after.b) {
      put("after", mutation.after.a)
    }
  }
}
