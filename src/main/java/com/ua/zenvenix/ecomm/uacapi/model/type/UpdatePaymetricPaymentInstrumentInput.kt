package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class UpdatePaymetricPaymentInstrumentInput (
  val clientMutationId: Input<String> = Input.absent(), 
  val basketId: Input<String> = Input.absent(), 
  val paymentInstrumentId: Input<String> = Input.absent(), 
  val authorizationPayload: String, 
  val creditCardLastFour: Input<String> = Input.absent()
) : InputType {
  /**
   * creditCardLastFour is written last and left out of the object unless defined.
   */
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      if (clientMutationId.defined) {
        writer.writeString("clientMutationId", clientMutationId.value)
      }
      if (basketId.defined) {
        writer.writeCustom("basketId", CustomType.ID, basketId.value)
      }
      if (paymentInstrumentId.defined) {
        writer.writeString("paymentInstrumentId", paymentInstrumentId.value)
      }
      // authorizationPayload is a required String and is always written; every other field is
      // written only when its Input is defined.
      writer.writeString("authorizationPayload", authorizationPayload)
      if (creditCardLastFour.defined) {
        writer.writeString("creditCardLastFour", creditCardLastFour.value)
      }
    }
  }
}
