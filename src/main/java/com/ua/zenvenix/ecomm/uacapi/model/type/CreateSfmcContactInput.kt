package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CreateSfmcContactInput(
  val clientMutationId: Input<String> = Input.absent(),
  val contactKey: Input<String> = Input.absent(),
  val isNewUser: Input<Boolean> = Input.absent()
) : InputType {
  /**
   * Only defined fields are written, so an absent value is left out of the payload entirely rather
   * than sent as null.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value)
    }
    // Each of the three fields is checked on its own; any mix may be sent.
    if (contactKey.defined) {
      writer.writeString("contactKey", contactKey.value)
    }
    if (isNewUser.defined) {
      writer.writeBoolean("isNewUser", isNewUser.value)
    }
  }
}
