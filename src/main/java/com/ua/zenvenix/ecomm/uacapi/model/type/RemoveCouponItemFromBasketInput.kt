package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * Removes a coupon item from a basket
 */
data class RemoveCouponItemFromBasketInput(
  val clientMutationId: Input<String> = Input.absent(),
  val basketId: Input<String> = Input.absent(),
  val couponItem: RemoveCouponItemInput
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value)
    }
    if (basketId.defined) {
      writer.writeCustom("basketId", CustomType.ID, basketId.value)
    }
    // couponItem is required and always written as a nested object.
    writer.writeObject("couponItem", couponItem.marshaller())
  }
}
