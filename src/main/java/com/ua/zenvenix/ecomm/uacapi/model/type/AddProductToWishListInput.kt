package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

// GraphQL input type AddProductToWishListInput
data class AddProductToWishListInput(
    val clientMutationId: Input<String> = Input.absent(),
    val productListItem: ProductListItemInput
) : InputType {
    /**
     * The required productListItem is always written; clientMutationId is omitted unless defined.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (clientMutationId.defined) {
          writer.writeString("clientMutationId", this.clientMutationId.value)
      }
      // Nested input objects serialize through their own marshaller.
      writer.writeObject("productListItem", productListItem.marshaller())
  }
}
