package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.c_2
import b.c.a.h.d_2
import b.c.a.h.e_2
import b.c.a.h.f_2

/**
 * Optional fields are written only when their c_2 wrapper's b flag is set, so unset ones are
 * omitted.
 */
data class UpdateCustomerInfoInBasketInput(
  val clientMutationId: c_2<String> = c_2.a(),

  val basketId: c_2<String> = c_2.a(),

  val customerInfo: UpdateCustomerInfoInput
) : f_2 {
  override fun marshaller(): d_2 = d_2 { writer: e_2 ->
    if (clientMutationId.b) {
      writer.writeString("clientMutationId", clientMutationId.a as String?)
    }
    if (basketId.b) {
      // basketId is written as CustomType.ID, not as a plain string.
      writer.b("basketId", CustomType.ID, basketId.a)
    }
    // customerInfo is written as a nested object via its own marshaller.
    writer.d("customerInfo", customerInfo.marshaller())
  }
}
