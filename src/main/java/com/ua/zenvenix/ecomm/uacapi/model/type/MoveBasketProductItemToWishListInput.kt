package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class MoveBasketProductItemToWishListInput(
  val clientMutationId: Input<String> = Input.absent(),
  val basketId: Input<String> = Input.absent(),
  val productItem: MoveToWishListProductItemInput
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value)
    }
    if (basketId.defined) {
      // basketId is sent as the ID custom scalar, not a plain string, and only when defined.
      writer.writeCustom("basketId", CustomType.ID, basketId.value)
    }
    // productItem is required and always written, serialized through its own marshaller as a
    // nested object.
    writer.writeObject("productItem", productItem.marshaller())
  }
}
