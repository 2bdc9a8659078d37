package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * The three PayPal values are plain Strings, not Input, so they must be supplied and are written
 * on every call.
 */
data class UpdatePayPalPaymentInstrumentInput (
  val clientMutationId: Input<String> = Input.absent(), 
  val basketId: Input<String> = Input.absent(), 
  val payPalEmail: String, 
  val payPalPayerId: String, 
  val payPalToken: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      if (clientMutationId.defined) {
        writer.writeString("clientMutationId", clientMutationId.value)
      }
      if (basketId.defined) {
        writer.writeCustom("basketId", CustomType.ID, basketId.value)
      }
      // These are written unconditionally, unlike the Input-wrapped fields above.
      writer.writeString("payPalEmail", payPalEmail)
      writer.writeString("payPalPayerId", payPalPayerId)
      writer.writeString("payPalToken", payPalToken)
    }
  }
}
