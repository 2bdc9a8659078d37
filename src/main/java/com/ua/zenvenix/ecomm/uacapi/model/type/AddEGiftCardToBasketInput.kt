package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.c_2
import b.c.a.h.d_2
import b.c.a.h.f_2

data class AddEGiftCardToBasketInput(
  val clientMutationId: c_2<String> = c_2.a(),
  val basketId: c_2<String> = c_2.a(),
  val eGiftCardDetails: EGiftCardDetailsInput
) : f_2 {
  // On an input, b tells whether it is defined and a holds its value
  override fun marshaller(): d_2 = d_2 { writer ->
    if (clientMutationId.b) {
      writer.writeString("clientMutationId", clientMutationId.a)
    }
    // An undefined basketId is left out entirely; it is sent as the ID custom type when defined.
    if (basketId.b) {
      writer.b("basketId", CustomType.ID, basketId.a)
    }
    // eGiftCardDetails is required, so it is always written.
    writer.d("eGiftCardDetails", eGiftCardDetails.marshaller())
  }
}
