package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.c_2
import b.c.a.h.d_2
import b.c.a.h.e_2
import b.c.a.h.f_2

/**
 * The three c_2 fields are written only when their b flag is set; cardNumber and pin are always
 * written.
 */
data class UpdateGiftCardPaymentInstrumentInput(
  val clientMutationId: c_2<String> = c_2.a(),

  val basketId: c_2<String> = c_2.a(),

  val paymentInstrumentId: c_2<String> = c_2.a(),
  val cardNumber: String,
  val pin: String
) : f_2 {
  override fun marshaller(): d_2 = d_2 { writer: e_2 ->
    if (clientMutationId.b) {
      writer.writeString("clientMutationId", clientMutationId.a as String?)
    }
    if (basketId.b) {
      // basketId is written as CustomType.ID, while paymentInstrumentId is written as a plain
      // string.
      writer.b("basketId", CustomType.ID, basketId.a)
    }
    if (paymentInstrumentId.b) {
      writer.writeString("paymentInstrumentId", paymentInstrumentId.a as String?)
    }
    writer.writeString("cardNumber", cardNumber)
    writer.writeString("pin", pin)
  }
}
