package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.InputType

/**
 * Used as optional inputs to ask for recommendations
 */
data class RecommendationRule(
  val type: RuleType,
  val field: RuleField,
  val operator: RuleOperator,
  val values: List<Double>
) : InputType {
  /**
   * All four fields are always written, and values may be an empty list.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("type", type.rawValue)
    writer.writeString("field", field.rawValue)
    writer.writeString("operator", operator.rawValue)
    writer.writeList("values", object : InputFieldWriter.ListWriter {
      override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        // Each Double goes out as a number in list order, so the order of values is kept.
        values.forEach {
          listItemWriter.writeDouble(it)
        }
      }
    })
  }
}
