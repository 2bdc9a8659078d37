package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.c_2
import b.c.a.h.d_2
import b.c.a.h.f_2

data class UpdateShipmentByIdInBasketInput(
  val clientMutationId: c_2<String> = c_2.a(),
  val shipmentId: String,
  val isGift: c_2<Boolean> = c_2.a(),
  val giftMessage: c_2<String> = c_2.a()
) : f_2 {
  /**
   * shipmentId is required and always written as an ID; the other fields are written only when
   * their holder is set.
   */
  override fun marshaller(): d_2 = d_2 { writer ->
    if (clientMutationId.b) {
      writer.writeString("clientMutationId", clientMutationId.a as String?)
    }
    writer.b("shipmentId", CustomType.ID, shipmentId)
    if (isGift.b) {
      writer.f("isGift", isGift.a as Boolean?)
    }
    // A set holder with a null value still writes the key, unlike an unset one, which omits it.
    if (giftMessage.b) {
      writer.writeString("giftMessage", giftMessage.a as String?)
    }
  }
}
