package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PriceRangeInput(
  val from: Double,
  val to: Double
) : InputType {
  /**
   * Both bounds are always written; nothing checks that from is at most to.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeDouble("from", this@PriceRangeInput.from)
    writer.writeDouble("to", this@PriceRangeInput.to)
  }
}
