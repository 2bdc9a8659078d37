package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class OIS_GuestOrderInput(
  val siteId: String,
  val orderNumber: String,
  val options: Input<OIS_OrderOptionsInput?> = Input.absent(),
  val email: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("siteId", siteId)
    writer.writeString("orderNumber", orderNumber)
    // A set but null options value is still written, as an explicit null, unlike an unset one.
    if (options.defined) {
      writer.writeObject("options", options.value?.marshaller())
    }
    writer.writeString("email", email)
  }
}
