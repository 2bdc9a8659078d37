package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

// GraphQL input type AddProductItemsToBasketInput
data class AddProductItemsToBasketInput(
    val clientMutationId: Input<String> = Input.absent(),
    val basketId: Input<String> = Input.absent(),
    val productItems: List<ProductItemInput>
) : InputType {
    /**
     * Optional fields are written only when defined, so an absent Input leaves the key out of the
     * request entirely rather than sending null.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (clientMutationId.defined) {
          writer.writeString("clientMutationId", this.clientMutationId.value)
      }
      if (basketId.defined) {
          // Written through the custom ID scalar, not as a plain string, so the scalar's
          // registered adapter serializes it.
          writer.writeCustom("basketId", CustomType.ID, this.basketId.value)
      }
      // The list is always written, even when empty; each item contributes its own nested object.
      writer.writeList("productItems", object : InputFieldWriter.ListWriter {
          override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
              this@AddProductItemsToBasketInput.productItems.forEach { value ->
                  value.let { listItemWriter.writeObject(it.marshaller()) }
              }
          }
      })
  }
}
