package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class RemoveWishListItemInput(
  val id: String
) : InputType {
  /**
   * The only field is required and always sent as the custom ID scalar.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeCustom("id", CustomType.ID, id)
  }
}
