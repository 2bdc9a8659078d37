package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * Nested basket fields for UpdateBasketInput; all optional, so only the fields whose b flag is set
 * reach the request.
 */
data class UpdateBasket(
  val cEaEmployeeId: Input<String> = Input.absent(),
  val cEaManagerId: Input<String> = Input.absent(),
  val cEaStoreId: Input<String> = Input.absent(),
  val cIsCommercialPickup: Input<Boolean> = Input.absent()
) : InputType {
  // Only inputs marked as defined (b) are written, using their value (a)
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (cEaEmployeeId.defined) {
      writer.writeString("cEaEmployeeId", cEaEmployeeId.value)
    }
    if (cEaManagerId.defined) {
      writer.writeString("cEaManagerId", cEaManagerId.value)
    }
    if (cEaStoreId.defined) {
      writer.writeString("cEaStoreId", cEaStoreId.value)
    }
    if (cIsCommercialPickup.defined) {
      // The Boolean flag goes through writer.f rather than writeString, unlike the other fields.
      writer.writeBoolean("cIsCommercialPickup", cIsCommercialPickup.value)
    }
  }
}
