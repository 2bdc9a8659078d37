package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.c_2
import b.c.a.h.d_2
import b.c.a.h.f_2

data class UpdateShippingMethodByIdInBasketShipmentInput(
  val clientMutationId: c_2<String> = c_2.a(),
  val shipmentId: String,
  val shippingMethodId: String
) : f_2 {
  /**
   * Both IDs are required, so this input always carries shipmentId and shippingMethodId; only
   * clientMutationId is optional.
   */
  override fun marshaller(): d_2 = d_2 { writer ->
    if (clientMutationId.b) {
      writer.writeString("clientMutationId", clientMutationId.a as String?)
    }
    writer.b("shipmentId", CustomType.ID, shipmentId)
    writer.b("shippingMethodId", CustomType.ID, shippingMethodId)
  }
}
