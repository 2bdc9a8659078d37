package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Non-null Input<String> fields may still default to absent, so a caller can leave out
 * schema-required fields; the server rejects them, not this class.
 */
data class UpdateCreditCardPaymentInstrumentInput(
  val clientMutationId : Input<String?> = Input.absent(), 
  val basketId : Input<String> = Input.absent(), 
  val paymentInstrumentId : Input<String> = Input.absent(), 
  val oneTimeToken : Input<String?> = Input.absent(), 
  val creditCardLastFour : Input<String> = Input.absent(), 
  val cardType : Input<String> = Input.absent(), 
  val cardExpiryDate : Input<String> = Input.absent(), 
  val creditCardToken : Input<String> = Input.absent(), 
  val defaultPaymentCard : Input<Boolean> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller =   object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // Fields are written only when defined, so an update touches just the fields the caller
        // set.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value)
        }
        if (basketId.defined) {
          // basketId goes through the ID custom adapter, while paymentInstrumentId is written as a
          // plain string.
          writer.writeCustom("basketId", CustomType.ID, basketId.value)
        }
        if (paymentInstrumentId.defined) {
          writer.writeString("paymentInstrumentId", paymentInstrumentId.value)
        }
        if (oneTimeToken.defined) {
          writer.writeString("oneTimeToken", oneTimeToken.value)
        }
        if (creditCardLastFour.defined) {
          writer.writeString("creditCardLastFour", creditCardLastFour.value)
        }
        if (cardType.defined) {
          writer.writeString("cardType", cardType.value)
        }
        if (cardExpiryDate.defined) {
          writer.writeString("cardExpiryDate", cardExpiryDate.value)
        }
        if (creditCardToken.defined) {
          writer.writeString("creditCardToken", creditCardToken.value)
        }
        if (defaultPaymentCard.defined) {
          writer.writeBoolean("defaultPaymentCard", defaultPaymentCard.value)
        }
      }
    }
}
