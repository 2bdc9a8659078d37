package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class RemovePaymentInstrumentInBasketInput(
  val clientMutationId: Input<String> = Input.absent(),
  val basketId: Input<String> = Input.absent(),
  val paymentInstrumentId: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value)
    }
    // Optional fields are written only when defined; absent ones are omitted from the input.
    if (basketId.defined) {
      writer.writeCustom("basketId", CustomType.ID, basketId.value)
    }
    // paymentInstrumentId is required and always written as a plain string, while basketId goes
    // through the custom ID scalar.
    writer.writeString("paymentInstrumentId", paymentInstrumentId)
  }
}
