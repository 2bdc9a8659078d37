package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.e_2

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

/**
 * Writes the request variables; "first" and "input" are always sent, "after" only when set.
 */
internal class RemoveProductFromWishListVariablesMarshaller(
  private val variables: RemoveProductFromWishListMutationVariablesClosure
) : d_2 {
  override fun marshal(writer: e_2) {
    writer.a("first", variables.mutation.first)
    // The input writes itself through its own marshaller, so its fields stay defined in one place.
    writer.d("input", variables.mutation.input.marshaller())
    // The pagination cursor is only written when it was supplied
    if (variables.mutation.after.b) {
      // Written with the pagination cursor custom type so the scalar adapter for that type encodes
      // it.
      writer.b("after", CustomType.PAGINATIONCURSOR, variables.mutation.after.a)
    }
  }
}
