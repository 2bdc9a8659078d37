package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.d_2
import b.c.a.h.e_2
import b.c.a.h.f_2

/**
 * Input whose marshaller always writes the required "code" field.
 */
data class UpdateCouponItemInput(
  val code: String
) : f_2 {
  override fun marshaller(): d_2 = d_2 { writer: e_2 ->
    writer.writeString("code", code)
  }
}
