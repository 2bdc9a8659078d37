package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class IdMeInput(
  val scope: IdMeScope,
  val token: String
) : InputType {
  /**
   * Both fields are always written; scope is sent as its raw string, so an UNKNOWN__ scope sends
   * back exactly the text it was parsed from.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("scope", scope.rawValue)
    writer.writeString("token", token)
  }
}
