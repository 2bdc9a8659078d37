package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class MoveWishListProductItemToBasketInput(
  val clientMutationId: Input<String> = Input.absent(),
  val basketId: Input<String> = Input.absent(),
  val productListItem: MoveToBasketProductListItemInput
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value)
    }
    if (basketId.defined) {
      writer.writeCustom("basketId", CustomType.ID, basketId.value)
    }
    // The nested item input is always written, as it has no wrapper.
    writer.writeObject("productListItem", productListItem.marshaller())
  }
}
