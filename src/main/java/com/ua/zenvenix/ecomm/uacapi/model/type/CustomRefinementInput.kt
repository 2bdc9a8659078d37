package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CustomRefinementInput(
    val attributeId: String,
    val values: List<String>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("attributeId", attributeId)
      // Every entry is written in list order, and an empty list still writes an empty "values"
      // array.
      it.writeList("values") {
          values.forEach { value ->
              it.writeString(value)
          }
      }
  }
}
