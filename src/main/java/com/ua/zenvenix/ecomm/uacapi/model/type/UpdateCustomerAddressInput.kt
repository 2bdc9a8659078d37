package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input fields for updating a customer address; id and address are always written,
 * clientMutationId only when set to a defined value.
 */
data class UpdateCustomerAddressInput(
  val clientMutationId: Input<String?> = Input.absent(),
  val id: String,
  val address: AddressInput
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value)
    }
    writer.writeCustom("id", CustomType.ID, id)
    writer.writeObject("address", address.marshaller())
  }
}
