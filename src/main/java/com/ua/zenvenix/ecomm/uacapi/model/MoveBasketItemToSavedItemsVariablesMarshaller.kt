package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.e_2

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

internal class MoveBasketItemToSavedItemsVariablesMarshaller(
  private val variables: MoveBasketItemToSavedItemsMutationVariablesClosure
) : d_2 {
  /**
   * "first" and "input" are always written, with "input" serialized through its own marshaller.
   * "after" is only written when set.
   */
  public override fun marshal(writer: e_2) {
    writer.a("first", variables.mutation.first)
    val writerTmp1 = variables.mutation.input
    writer.d("input", writerTmp1.marshaller())
    // "after" is only written when the caller defined it
    if (variables.mutation.after.b) {
      val writerTmp2 = variables.mutation.after.a
      // The cursor is written as the custom pagination cursor type, not as a plain string.
      writer.b("after", CustomType.PAGINATIONCURSOR, writerTmp2)
    }
  }
}
