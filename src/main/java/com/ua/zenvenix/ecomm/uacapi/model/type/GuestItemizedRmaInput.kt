package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Input data required to generate Guest/Itemized RMAs
 */
data class GuestItemizedRmaInput(
  /**
   * Non-Auth rmainfo object
   */
  val rmaInfo: RmaInfo,
  /**
   * Order number for non-authenticated rma request creations
   */
  val orderNumber: String,
  /**
   * list of Returned items for which the order exists.
   */
  val returnItems: List<RmaItem>,
  /**
   * optional property to defer the return label email to a different email address
   */
  val labelEmailRecipient: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The nested object is serialized through its own marshaller.
        writer.writeObject("rmaInfo", rmaInfo.marshaller())
        writer.writeString("orderNumber", orderNumber)
        // The list is always written, even when empty, and each item uses its own marshaller in
        // list order.
        writer.writeList("returnItems") { listItemWriter ->
          returnItems.forEach { it ->
            listItemWriter.writeObject(it.marshaller())
          }
        }
        // When absent, the field is omitted, which is distinct from sending an explicit null.
        if (labelEmailRecipient.defined) {
          writer.writeString("labelEmailRecipient", labelEmailRecipient.value)
        }
      }
    }
  }
}
