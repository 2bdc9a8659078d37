package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.d_2
import b.c.a.h.e_2
import b.c.a.h.f_2

/**
 * Used as optional inputs to ask for recommendations
 */
data class RecommendationRule(
  val type: RuleType,
  val field: RuleField,
  val operator: RuleOperator,
  val values: List<Double>
) : f_2 {
  /**
   * All four fields are always written, and values may be an empty list.
   */
  override fun marshaller(): d_2 = d_2 { writer ->
    writer.writeString("type", type.rawValue)
    writer.writeString("field", field.rawValue)
    writer.writeString("operator", operator.rawValue)
    writer.c("values", object : e_2.b_2 {
      override fun write(listItemWriter: e_2.a) {
        // Each Double goes out as a number in list order, so the order of values is kept.
        values.forEach {
          listItemWriter.b(it)
        }
      }
    })
  }
}
