package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.InputType

/**
 * Optional fields are written only when their Input wrapper is defined, so unset ones are
 * omitted.
 */
data class UpdateCustomerInfoInBasketInput(
  val clientMutationId: Input<String> = Input.absent(),

  val basketId: Input<String> = Input.absent(),

  val customerInfo: UpdateCustomerInfoInput
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer: InputFieldWriter ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value as String?)
    }
    if (basketId.defined) {
      // basketId is written as CustomType.ID, not as a plain string.
      writer.writeCustom("basketId", CustomType.ID, basketId.value)
    }
    // customerInfo is written as a nested object via its own marshaller.
    writer.writeObject("customerInfo", customerInfo.marshaller())
  }
}
