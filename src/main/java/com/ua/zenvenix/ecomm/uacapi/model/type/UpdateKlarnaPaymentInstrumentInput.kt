package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * Every field is optional here; a field whose Input is not defined is never written, so callers
 * can send only the values they mean to change.
 */
data class UpdateKlarnaPaymentInstrumentInput (
  val clientMutationId: Input<String> = Input.absent(), 
  val basketId: Input<String> = Input.absent(), 
  val paymentInstrumentId: Input<String> = Input.absent(), 
  val paymentData: Input<String> = Input.absent(), 
  val paymentCategoryId: Input<String> = Input.absent(), 
  val paymentCategoryName: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    // Fields are written in declaration order.
    return InputFieldMarshaller { writer ->
      if (clientMutationId.defined) {
        writer.writeString("clientMutationId", clientMutationId.value)
      }
      if (basketId.defined) {
        // basketId goes through writeCustom with CustomType.ID rather than writeString, so it is
        // written with the ID custom type's adapter.
        writer.writeCustom("basketId", CustomType.ID, basketId.value)
      }
      if (paymentInstrumentId.defined) {
        writer.writeString("paymentInstrumentId", paymentInstrumentId.value)
      }
      if (paymentData.defined) {
        writer.writeString("paymentData", paymentData.value)
      }
      if (paymentCategoryId.defined) {
        writer.writeString("paymentCategoryId", paymentCategoryId.value)
      }
      if (paymentCategoryName.defined) {
        writer.writeString("paymentCategoryName", paymentCategoryName.value)
      }
    }
  }
}
