package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.InputType

/**
 * Input whose marshaller always writes the required "email" field.
 */
data class UpdateCustomerInfoInput(
  val email: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer: InputFieldWriter ->
    writer.writeString("email", email)
  }
}
