package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class PlaceOrderFromBasketInput(
  val clientMutationId: Input<String> = Input.absent(),
  val basketId: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value)
    }
    // basketId is required here and is always sent as the ID custom type.
    writer.writeCustom("basketId", CustomType.ID, basketId)
  }
}
