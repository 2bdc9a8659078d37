package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.Input
import b.c.a.h.InputType
import b.c.a.h.Marshaller

// GraphQL input type AddProductToWishListInput
data class AddProductToWishListInput(
    val clientMutationId: Input<String> = Input.absent(),
    val productListItem: ProductListItemInput
) : InputType {
    /**
     * The required productListItem is always written; clientMutationId is omitted unless defined.
     */
    override fun marshaller(): Marshaller = Marshaller { writer ->
      if (clientMutationId.defined) {
          writer.writeString("clientMutationId", this.clientMutationId.value)
      }
      // Nested input objects serialize through their own marshaller.
      writer.writeObject("productListItem", productListItem.marshaller())
  }
}
