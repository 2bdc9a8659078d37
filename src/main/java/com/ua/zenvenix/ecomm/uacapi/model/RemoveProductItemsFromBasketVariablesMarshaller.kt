package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.e_2

/**
 * Only the "input" variable is written for this mutation.
 */
internal class RemoveProductItemsFromBasketVariablesMarshaller(
  private val variables: RemoveProductItemsFromBasketMutationVariablesClosure
) : d_2 {
  override fun marshal(writer: e_2) {
    writer.d("input", variables.mutation.input.marshaller())
  }
}
