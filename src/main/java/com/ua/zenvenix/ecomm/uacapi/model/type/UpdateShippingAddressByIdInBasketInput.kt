package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.c_2
import b.c.a.h.d_2
import b.c.a.h.f_2

data class UpdateShippingAddressByIdInBasketInput(
  val clientMutationId: c_2<String> = c_2.a(),
  val shipmentId: String,
  val useAsBilling: c_2<Boolean> = c_2.a(),
  val customerAddressId: String
) : f_2 {
  /**
   * Both shipmentId and customerAddressId are required IDs and always written; useAsBilling
   * appears only when set.
   */
  override fun marshaller(): d_2 = d_2 { writer ->
    if (clientMutationId.b) {
      writer.writeString("clientMutationId", clientMutationId.a as String?)
    }
    writer.b("shipmentId", CustomType.ID, shipmentId)
    if (useAsBilling.b) {
      writer.f("useAsBilling", useAsBilling.a as Boolean?)
    }
    writer.b("customerAddressId", CustomType.ID, customerAddressId)
  }
}
