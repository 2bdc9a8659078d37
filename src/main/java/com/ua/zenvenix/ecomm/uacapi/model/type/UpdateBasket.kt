package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.c_2
import b.c.a.h.d_2
import b.c.a.h.f_2

/**
 * Nested basket fields for UpdateBasketInput; all optional, so only the fields whose b flag is set
 * reach the request.
 */
data class UpdateBasket(
  val cEaEmployeeId: c_2<String> = c_2.a(),
  val cEaManagerId: c_2<String> = c_2.a(),
  val cEaStoreId: c_2<String> = c_2.a(),
  val cIsCommercialPickup: c_2<Boolean> = c_2.a()
) : f_2 {
  // Only inputs marked as defined (b) are written, using their value (a)
  override fun marshaller(): d_2 = d_2 { writer ->
    if (cEaEmployeeId.b) {
      writer.writeString("cEaEmployeeId", cEaEmployeeId.a)
    }
    if (cEaManagerId.b) {
      writer.writeString("cEaManagerId", cEaManagerId.a)
    }
    if (cEaStoreId.b) {
      writer.writeString("cEaStoreId", cEaStoreId.a)
    }
    if (cIsCommercialPickup.b) {
      // The Boolean flag goes through writer.f rather than writeString, unlike the other fields.
      writer.f("cIsCommercialPickup", cIsCommercialPickup.a)
    }
  }
}
