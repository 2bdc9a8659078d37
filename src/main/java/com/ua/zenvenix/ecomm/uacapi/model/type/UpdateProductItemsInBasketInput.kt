package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.c_2
import b.c.a.h.d_2
import b.c.a.h.e_2
import b.c.a.h.f_2

/**
 * Optional fields default to the unset holder, so a caller passing only productItems sends no
 * clientMutationId or basketId key at all.
 */
data class UpdateProductItemsInBasketInput(
  val clientMutationId: c_2<String> = c_2.a(),
  val basketId: c_2<String> = c_2.a(),
  val productItems: List<UpdateProductItemInput>
) : f_2 {
  override fun marshaller(): d_2 = d_2 { writer ->
    if (clientMutationId.b) {
      writer.writeString("clientMutationId", clientMutationId.a as String?)
    }
    if (basketId.b) {
      writer.b("basketId", CustomType.ID, basketId.a)
    }
    // productItems is always written, even when empty, each item serialized by its own marshaller
    // in list order.
    writer.c("productItems", object : e_2.b_2 {
      override fun write(listItemWriter: e_2.a) {
        for (item in productItems) {
          listItemWriter.c(item.marshaller())
        }
      }
    })
  }
}
