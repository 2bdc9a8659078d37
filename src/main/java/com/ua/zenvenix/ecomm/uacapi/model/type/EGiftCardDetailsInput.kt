package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * GraphQL input for an e-gift card; productId and productItemId are optional, every other field is
 * always sent.
 */
data class EGiftCardDetailsInput(
  val productId: Input<String> = Input.absent(),
  val productItemId: Input<String> = Input.absent(),
  val quantity: Int,
  val deliveryDate: String,
  val from: String,
  val message: String,
  val recipientEmail: String,
  val recipientName: String,
  val amount: Int
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // An absent Input leaves the key out of the payload entirely, which differs from sending
        // an explicit null.
        if (productId.defined) {
          // Written as the schema's ID scalar rather than a plain string, so the ID custom-type
          // adapter serializes it.
          writer.writeCustom("productId", CustomType.ID, productId.value)
        }
        if (productItemId.defined) {
          writer.writeCustom("productItemId", CustomType.ID, productItemId.value)
        }
        writer.writeInt("quantity", quantity)
        writer.writeString("deliveryDate", deliveryDate)
        writer.writeString("from", from)
        writer.writeString("message", message)
        writer.writeString("recipientEmail", recipientEmail)
        writer.writeString("recipientName", recipientName)
        writer.writeInt("amount", amount)
      }
    }
  }
}
