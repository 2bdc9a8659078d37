package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class AddCouponItemToBasketInput(
  val clientMutationId: Input<String> = Input.absent(),
  val basketId: Input<String> = Input.absent(),
  val couponItem: UpdateCouponItemInput
) : InputType {
  // On an input, b tells whether it is defined and a holds its value
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value)
    }
    // An undefined basketId is left out entirely, which differs from sending an explicit null.
    if (basketId.defined) {
      writer.writeCustom("basketId", CustomType.ID, basketId.value)
    }
    // couponItem is required, so it is always written.
    writer.writeObject("couponItem", couponItem.marshaller())
  }
}
