package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

// GraphQL input type ApplyIdMeDiscountToBasketInput
data class ApplyIdMeDiscountToBasketInput(
    val clientMutationId: Input<String> = Input.absent(),
    val basketId: Input<String> = Input.absent(),
    val idMeInfo: IdMeInput
) : InputType {
    /**
     * idMeInfo is required and always written, while the two optional fields appear only when
     * defined.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (clientMutationId.defined) {
          writer.writeString("clientMutationId", this.clientMutationId.value)
      }
      if (basketId.defined) {
          // basketId uses the custom ID scalar rather than writeString.
          writer.writeCustom("basketId", CustomType.ID, this.basketId.value)
      }
      writer.writeObject("idMeInfo", idMeInfo.marshaller())
  }
}
