package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class UpdateBasketInput(
  val clientMutationId: Input<String> = Input.absent(),
  val id: String,
  val basket: UpdateBasket
) : InputType {
  // Only inputs marked as defined (b) are written, using their value (a)
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value)
    }
    // id is required and always written, tagged as the ID custom type rather than a plain string.
    writer.writeCustom("id", CustomType.ID, id)
    // basket is always written as a nested object, even when none of its fields are defined.
    writer.writeObject("basket", basket.marshaller())
  }
}
