package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Every field is optional; with all absent, the marshaller writes an empty object.
 */
data class AlternativeProductIDInput(
        val style: Input<String> = Input.absent(),
        val upc: Input<String> = Input.absent(),
        val sku: Input<String> = Input.absent(),
        val unknown: Input<String> = Input.absent()
) : InputType {
  /**
   * Only defined identifiers are written, so any subset of style, upc, sku and unknown can be
   * sent.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke({ writer ->
    if (style.defined) {
      writer.writeString("style", style.value)
    }
    if (upc.defined) {
      writer.writeString("upc", upc.value)
    }
    if (sku.defined) {
      writer.writeString("sku", sku.value)
    }
    if (unknown.defined) {
      writer.writeString("unknown", unknown.value)
    }
  })
}
