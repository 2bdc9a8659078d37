package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.InputType

/**
 * The three Input fields are written only when they are defined; cardNumber and pin are always
 * written.
 */
data class UpdateGiftCardPaymentInstrumentInput(
  val clientMutationId: Input<String> = Input.absent(),

  val basketId: Input<String> = Input.absent(),

  val paymentInstrumentId: Input<String> = Input.absent(),
  val cardNumber: String,
  val pin: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer: InputFieldWriter ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value as String?)
    }
    if (basketId.defined) {
      // basketId is written as CustomType.ID, while paymentInstrumentId is written as a plain
      // string.
      writer.writeCustom("basketId", CustomType.ID, basketId.value)
    }
    if (paymentInstrumentId.defined) {
      writer.writeString("paymentInstrumentId", paymentInstrumentId.value as String?)
    }
    writer.writeString("cardNumber", cardNumber)
    writer.writeString("pin", pin)
  }
}
