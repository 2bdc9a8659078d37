package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class DeleteCustomerAddressInput(
  val clientMutationId: Input<String> = Input.absent(),
  val id: String
) : InputType {
  /**
   * clientMutationId is written only when defined; id is always written.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value)
    }
    // id has no Input wrapper, so it is always written, typed as the ID custom scalar.
    writer.writeCustom("id", CustomType.ID, id)
  }
}
