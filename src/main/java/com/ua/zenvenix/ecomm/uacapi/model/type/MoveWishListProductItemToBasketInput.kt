package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.c_2
import b.c.a.h.d_2
import b.c.a.h.f_2

data class MoveWishListProductItemToBasketInput(
  val clientMutationId: c_2<String> = c_2.a(),
  val basketId: c_2<String> = c_2.a(),
  val productListItem: MoveToBasketProductListItemInput
) : f_2 {
  override fun marshaller(): d_2 = d_2 { writer ->
    if (clientMutationId.b) {
      writer.writeString("clientMutationId", clientMutationId.a)
    }
    if (basketId.b) {
      writer.b("basketId", CustomType.ID, basketId.a)
    }
    // The nested item input is always written, as it has no wrapper.
    writer.d("productListItem", productListItem.marshaller())
  }
}
