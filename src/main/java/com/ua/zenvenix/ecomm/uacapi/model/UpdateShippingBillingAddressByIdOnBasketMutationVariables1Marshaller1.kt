package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.e_2
import java.io.IOException

internal class UpdateShippingBillingAddressByIdOnBasketMutationVariables1Marshaller1(
  private val variables: UpdateShippingBillingAddressByIdOnBasketMutationVariables1) : d_2 {
  @Throws(IOException::class)
  override fun marshal(writer: e_2) {
    // Both inputs are always written, shipping first, then billing. Each key must match the key
    // valueMap uses for the same input.
    writer.d("shippingAddressInput", variables.mutation.shippingAddressInput.marshaller())
    writer.d("billingAddressInput", variables.mutation.billingAddressInput.marshaller())
  }
}
