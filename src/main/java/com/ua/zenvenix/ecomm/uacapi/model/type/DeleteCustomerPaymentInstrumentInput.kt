package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class DeleteCustomerPaymentInstrumentInput(
  val clientMutationId: Input<String> = Input.absent(),
  val id: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value)
    }
    // id is required and always written as the ID custom scalar; clientMutationId only when
    // defined.
    writer.writeCustom("id", CustomType.ID, id)
  }
}
