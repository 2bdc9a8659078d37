package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.Input
import b.c.a.h.InputFieldMarshaller
import b.c.a.h.InputType

data class RemoveItemFromWishListInput(
  val clientMutationId: Input<String> = Input.absent(),
  val productListItem: RemoveWishListItemInput
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value)
    }
    // productListItem is required, so it is always written as a nested object.
    writer.writeObject("productListItem", productListItem.marshaller())
  }
}
