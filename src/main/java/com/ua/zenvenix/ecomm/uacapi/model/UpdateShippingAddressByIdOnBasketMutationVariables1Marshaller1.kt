package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.e_2
import java.io.IOException

internal class UpdateShippingAddressByIdOnBasketMutationVariables1Marshaller1(
  private val variables: UpdateShippingAddressByIdOnBasketMutationVariables1) : d_2 {
  @Throws(IOException::class)
  override fun marshal(writer: e_2) {
    // Only the "input" variable is written. Its key must match the one valueMap uses.
    writer.d("input", variables.mutation.input.marshaller())
  }
}
