package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.c_2
import b.c.a.h.d_2
import b.c.a.h.e_2
import b.c.a.h.f_2

/**
 * Required inputs to ask for recommendations
 */
data class ProductRecommendationInput(
  val recommenderName: String,
  val ids: List<String>,
  val idType: RecommendationInputIdType,
  val rules: c_2<List<RecommendationRule>> = c_2.a()
) : f_2 {
  override fun marshaller(): d_2 = d_2 { writer ->
    writer.writeString("recommenderName", recommenderName)
    // An empty ids list still writes the field, as an empty list.
    writer.c("ids", object : e_2.b_2 {
      override fun write(listItemWriter: e_2.a) {
        ids.forEach {
          listItemWriter.a(it)
        }
      }
    })
    writer.writeString("idType", idType.rawValue)
    // Only a rules value that was set is written; an unset one leaves the field out of the input
    // entirely.
    if (rules.b) {
      val rules = this.rules.a
      // A rules value that was set but holds null is written as an explicit null list rather than
      // being omitted.
      writer.c("rules", rules?.let {
        object : e_2.b_2 {
          override fun write(listItemWriter: e_2.a) {
            rules.forEach {
              listItemWriter.c(it.marshaller())
            }
          }
        }
      })
    }
  }
}
