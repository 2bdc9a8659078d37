package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.c_2
import b.c.a.h.d_2
import b.c.a.h.f_2

data class OIS_OrderOptionsInput(
  val includeReturnInfo: c_2<Boolean?> = c_2.a()
) : f_2 {
  override fun marshaller(): d_2 = d_2 { writer ->
    if (includeReturnInfo.b) {
      writer.f("includeReturnInfo", includeReturnInfo.a)
    }
  }
}
