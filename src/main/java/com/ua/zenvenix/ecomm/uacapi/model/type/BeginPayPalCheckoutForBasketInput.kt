package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

// GraphQL input type BeginPayPalCheckoutForBasketInput
data class BeginPayPalCheckoutForBasketInput(
    val clientMutationId: Input<String> = Input.absent(),
    val basketId: Input<String> = Input.absent()
) : InputType {
    /**
     * Both fields are optional, so with neither defined the input serializes as an empty object.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (clientMutationId.defined) {
          writer.writeString("clientMutationId", this.clientMutationId.value)
      }
      if (basketId.defined) {
          // Sent as the custom ID scalar rather than a plain string.
          writer.writeCustom("basketId", CustomType.ID, this.basketId.value)
      }
  }
}
