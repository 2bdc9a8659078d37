package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class UpdateBillingAddressByIdInBasketInput(
  val clientMutationId: Input<String> = Input.absent(),
  val basketId: Input<String> = Input.absent(),
  val useAsShipping: Input<Boolean> = Input.absent(),
  val customerAddressId: String
) : InputType {
  // Only inputs marked as defined (b) are written, using their value (a)
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value)
    }
    if (basketId.defined) {
      // basketId is optional, but when it is defined it is written as the ID custom type.
      writer.writeCustom("basketId", CustomType.ID, basketId.value)
    }
    if (useAsShipping.defined) {
      writer.writeBoolean("useAsShipping", useAsShipping.value)
    }
    // customerAddressId is the only required field here, so it is written unconditionally, after
    // the optional ones.
    writer.writeCustom("customerAddressId", CustomType.ID, customerAddressId)
  }
}
