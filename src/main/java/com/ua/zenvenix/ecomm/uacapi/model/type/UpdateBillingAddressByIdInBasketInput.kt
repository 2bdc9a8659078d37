package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.c_2
import b.c.a.h.d_2
import b.c.a.h.f_2

data class UpdateBillingAddressByIdInBasketInput(
  val clientMutationId: c_2<String> = c_2.a(),
  val basketId: c_2<String> = c_2.a(),
  val useAsShipping: c_2<Boolean> = c_2.a(),
  val customerAddressId: String
) : f_2 {
  // Only inputs marked as defined (b) are written, using their value (a)
  override fun marshaller(): d_2 = d_2 { writer ->
    if (clientMutationId.b) {
      writer.writeString("clientMutationId", clientMutationId.a)
    }
    if (basketId.b) {
      // basketId is optional, but when it is defined it is written as the ID custom type.
      writer.b("basketId", CustomType.ID, basketId.a)
    }
    if (useAsShipping.b) {
      writer.f("useAsShipping", useAsShipping.a)
    }
    // customerAddressId is the only required field here, so it is written unconditionally, after
    // the optional ones.
    writer.b("customerAddressId", CustomType.ID, customerAddressId)
  }
}
