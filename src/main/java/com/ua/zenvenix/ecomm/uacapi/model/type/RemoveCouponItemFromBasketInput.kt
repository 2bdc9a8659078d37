package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.c_2
import b.c.a.h.d_2
import b.c.a.h.f_2

/**
 * Removes a coupon item from a basket
 */
data class RemoveCouponItemFromBasketInput(
  val clientMutationId: c_2<String> = c_2.a(),
  val basketId: c_2<String> = c_2.a(),
  val couponItem: RemoveCouponItemInput
) : f_2 {
  override fun marshaller(): d_2 = d_2 { writer ->
    if (clientMutationId.b) {
      writer.writeString("clientMutationId", clientMutationId.a)
    }
    if (basketId.b) {
      writer.b("basketId", CustomType.ID, basketId.a)
    }
    // couponItem is required and always written as a nested object.
    writer.d("couponItem", couponItem.marshaller())
  }
}
