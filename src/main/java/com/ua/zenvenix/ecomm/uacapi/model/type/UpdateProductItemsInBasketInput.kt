package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.InputType

/**
 * Optional fields default to the unset holder, so a caller passing only productItems sends no
 * clientMutationId or basketId key at all.
 */
data class UpdateProductItemsInBasketInput(
  val clientMutationId: Input<String> = Input.absent(),
  val basketId: Input<String> = Input.absent(),
  val productItems: List<UpdateProductItemInput>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value as String?)
    }
    if (basketId.defined) {
      writer.writeCustom("basketId", CustomType.ID, basketId.value)
    }
    // productItems is always written, even when empty, each item serialized by its own marshaller
    // in list order.
    writer.writeList("productItems", object : InputFieldWriter.ListWriter {
      override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        for (item in productItems) {
          listItemWriter.writeObject(item.marshaller())
        }
      }
    })
  }
}
