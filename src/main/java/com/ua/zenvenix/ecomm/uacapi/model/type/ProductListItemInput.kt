package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * Identifies a unique combination of a product listed in a product list and the quantity desired
 */
data class ProductListItemInput(
  val productId: String,
  val quantity: Int
) : InputType {
  /**
   * Writes productId as the ID custom type rather than a plain string, so the server receives it
   * in its ID scalar form.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeCustom("productId", CustomType.ID, productId)
    writer.writeInt("quantity", quantity)
  }
}
