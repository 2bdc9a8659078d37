package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.c_2
import b.c.a.h.d_2
import b.c.a.h.f_2

data class UpdateBasketInput(
  val clientMutationId: c_2<String> = c_2.a(),
  val id: String,
  val basket: UpdateBasket
) : f_2 {
  // Only inputs marked as defined (b) are written, using their value (a)
  override fun marshaller(): d_2 = d_2 { writer ->
    if (clientMutationId.b) {
      writer.writeString("clientMutationId", clientMutationId.a)
    }
    // id is required and always written, tagged as the ID custom type rather than a plain string.
    writer.b("id", CustomType.ID, id)
    // basket is always written as a nested object, even when none of its fields are defined.
    writer.d("basket", basket.marshaller())
  }
}
