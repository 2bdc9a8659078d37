package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class UpdateShippingAddressByIdInBasketInput(
  val clientMutationId: Input<String> = Input.absent(),
  val shipmentId: String,
  val useAsBilling: Input<Boolean> = Input.absent(),
  val customerAddressId: String
) : InputType {
  /**
   * Both shipmentId and customerAddressId are required IDs and always written; useAsBilling
   * appears only when set.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value as String?)
    }
    writer.writeCustom("shipmentId", CustomType.ID, shipmentId)
    if (useAsBilling.defined) {
      writer.writeBoolean("useAsBilling", useAsBilling.value as Boolean?)
    }
    writer.writeCustom("customerAddressId", CustomType.ID, customerAddressId)
  }
}
