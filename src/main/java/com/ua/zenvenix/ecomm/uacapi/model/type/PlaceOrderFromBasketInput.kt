package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.c_2
import b.c.a.h.d_2
import b.c.a.h.f_2

data class PlaceOrderFromBasketInput(
  val clientMutationId: c_2<String> = c_2.a(),
  val basketId: String
) : f_2 {
  override fun marshaller(): d_2 = d_2 { writer ->
    if (clientMutationId.b) {
      writer.writeString("clientMutationId", clientMutationId.a)
    }
    // basketId is required here and is always sent as the ID custom type.
    writer.b("basketId", CustomType.ID, basketId)
  }
}
