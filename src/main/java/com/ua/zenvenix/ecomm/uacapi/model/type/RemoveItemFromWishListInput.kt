package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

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
