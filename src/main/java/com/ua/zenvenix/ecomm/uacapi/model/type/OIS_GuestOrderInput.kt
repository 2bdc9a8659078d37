package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.c_2
import b.c.a.h.d_2
import b.c.a.h.f_2

data class OIS_GuestOrderInput(
  val siteId: String,
  val orderNumber: String,
  val options: c_2<OIS_OrderOptionsInput?> = c_2.a(),
  val email: String
) : f_2 {
  override fun marshaller(): d_2 = d_2 { writer ->
    writer.writeString("siteId", siteId)
    writer.writeString("orderNumber", orderNumber)
    // A set but null options value is still written, as an explicit null, unlike an unset one.
    if (options.b) {
      writer.d("options", options.a?.marshaller())
    }
    writer.writeString("email", email)
  }
}
