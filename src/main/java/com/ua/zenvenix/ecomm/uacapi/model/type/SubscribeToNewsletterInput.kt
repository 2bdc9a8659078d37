package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * Every field defaults to undefined, so a default-constructed input marshals with no fields at
 * all.
 */
data class SubscribeToNewsletterInput(
  val clientMutationId: Input<String> = Input.absent(),
  val email: Input<String> = Input.absent(),
  val sourceCode: Input<String> = Input.absent()
) : InputType {
  // Only inputs marked as defined (b) are written, using their value (a)
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value)
    }
    if (email.defined) {
      writer.writeString("email", email.value)
    }
    if (sourceCode.defined) {
      writer.writeString("sourceCode", sourceCode.value)
    }
  }
}
