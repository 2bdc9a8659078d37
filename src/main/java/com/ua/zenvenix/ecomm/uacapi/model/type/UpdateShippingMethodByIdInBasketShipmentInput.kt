package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class UpdateShippingMethodByIdInBasketShipmentInput(
  val clientMutationId: Input<String> = Input.absent(),
  val shipmentId: String,
  val shippingMethodId: String
) : InputType {
  /**
   * Both IDs are required, so this input always carries shipmentId and shippingMethodId; only
   * clientMutationId is optional.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value as String?)
    }
    writer.writeCustom("shipmentId", CustomType.ID, shipmentId)
    writer.writeCustom("shippingMethodId", CustomType.ID, shippingMethodId)
  }
}
