package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input for updating one product item; id and quantity are required and always written, the other
 * fields are optional.
 */
data class UpdateProductItemInput(
  val id: String,
  val productId: Input<String?> = Input.absent(),
  val quantity: Int,
  val cFromStoreId: Input<String?> = Input.absent(),
  val cPrimaryContactBOPIS: Input<String?> = Input.absent(),
  val cSecondaryContactBOPIS: Input<String?> = Input.absent()
) : InputType {
  /**
   * Fields are written only when defined, so an absent Input leaves that key out while a defined
   * null sends null.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeCustom("id", CustomType.ID, id)
    if (productId.defined) {
      // productId is sent as the ID custom type, like id, not as a plain string.
      writer.writeCustom("productId", CustomType.ID, productId.value)
    }
    writer.writeInt("quantity", quantity)
    if (cFromStoreId.defined) {
      writer.writeString("cFromStoreId", cFromStoreId.value)
    }
    if (cPrimaryContactBOPIS.defined) {
      writer.writeString("cPrimaryContactBOPIS", cPrimaryContactBOPIS.value)
    }
    if (cSecondaryContactBOPIS.defined) {
      writer.writeString("cSecondaryContactBOPIS", cSecondaryContactBOPIS.value)
    }
  }
}
