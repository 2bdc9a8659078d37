package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.InputType
import b.c.a.h.Marshaller

data class MoveToBasketProductListItemInput(
  val id: String
) : InputType {
  /**
   * The single id is required and always written as the ID scalar.
   */
  override fun marshaller(): Marshaller = Marshaller { writer ->
    writer.writeCustom("id", CustomType.ID, id)
  }
}
