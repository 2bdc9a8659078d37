package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ItemizedRmaInput(
  val orderNumber: String,
  val rmaInfo: RmaInfo,
  val returnItems: List<RmaItem>,
  val labelEmailRecipient: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("orderNumber", orderNumber)
    // rmaInfo is serialised through its own marshaller as a nested object, not flattened into this
    // input.
    writer.writeObject("rmaInfo", rmaInfo.marshaller())
    // Items are written in list order as nested objects; an empty returnItems still writes the
    // field as an empty list.
    writer.writeList("returnItems") { listItemWriter ->
      returnItems.forEach { item ->
        listItemWriter.writeObject(item.marshaller())
      }
    }
    writer.writeString("labelEmailRecipient", labelEmailRecipient)
  }
}
