package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class UpdateShipmentByIdInBasketInput(
  val clientMutationId: Input<String> = Input.absent(),
  val shipmentId: String,
  val isGift: Input<Boolean> = Input.absent(),
  val giftMessage: Input<String> = Input.absent()
) : InputType {
  /**
   * shipmentId is required and always written as an ID; the other fields are written only when
   * their holder is set.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value as String?)
    }
    writer.writeCustom("shipmentId", CustomType.ID, shipmentId)
    if (isGift.defined) {
      writer.writeBoolean("isGift", isGift.value as Boolean?)
    }
    // A set holder with a null value still writes the key, unlike an unset one, which omits it.
    if (giftMessage.defined) {
      writer.writeString("giftMessage", giftMessage.value as String?)
    }
  }
}
