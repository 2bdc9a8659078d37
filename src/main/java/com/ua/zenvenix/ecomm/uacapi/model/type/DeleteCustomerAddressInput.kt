package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.Input
import b.c.a.h.InputType
import b.c.a.h.Marshaller

data class DeleteCustomerAddressInput(
  val clientMutationId: Input<String> = Input.absent(),
  val id: String
) : InputType {
  /**
   * clientMutationId is written only when defined; id is always written.
   */
  override fun marshaller(): Marshaller = Marshaller { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value)
    }
    // id has no Input wrapper, so it is always written, typed as the ID custom scalar.
    writer.writeCustom("id", CustomType.ID, id)
  }
}
