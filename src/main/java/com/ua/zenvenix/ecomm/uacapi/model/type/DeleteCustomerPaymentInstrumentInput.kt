package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.Input
import b.c.a.h.InputType
import b.c.a.h.Marshaller

data class DeleteCustomerPaymentInstrumentInput(
  val clientMutationId: Input<String> = Input.absent(),
  val id: String
) : InputType {
  override fun marshaller(): Marshaller = Marshaller { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value)
    }
    // id is required and always written as the ID custom scalar; clientMutationId only when
    // defined.
    writer.writeCustom("id", CustomType.ID, id)
  }
}
