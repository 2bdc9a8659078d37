package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.InputType

/**
 * Required inputs to ask for recommendations
 */
data class ProductRecommendationInput(
  val recommenderName: String,
  val ids: List<String>,
  val idType: RecommendationInputIdType,
  val rules: Input<List<RecommendationRule>> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("recommenderName", recommenderName)
    // An empty ids list still writes the field, as an empty list.
    writer.writeList("ids", object : InputFieldWriter.ListWriter {
      override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        ids.forEach {
          listItemWriter.writeString(it)
        }
      }
    })
    writer.writeString("idType", idType.rawValue)
    // Only a rules value that was set is written; an unset one leaves the field out of the input
    // entirely.
    if (rules.defined) {
      val rules = this.rules.value
      // A rules value that was set but holds null is written as an explicit null list rather than
      // being omitted.
      writer.writeList("rules", rules?.let {
        object : InputFieldWriter.ListWriter {
          override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            rules.forEach {
              listItemWriter.writeObject(it.marshaller())
            }
          }
        }
      })
    }
  }
}
