package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Each field defaults to Input.absent(), which leaves it out of the request; a defined null is
 * still written, so absent and explicit null stay distinct.
 */
data class SearchRefinementInput(
  val category : Input<String?> = Input.absent(), 
  val attributes : Input<Any?> = Input.absent(), 
  val customRefinements : Input<List<CustomRefinementInput>?> = Input.absent(), 
  val price : Input<PriceRangeInput?> = Input.absent(), 
  val hitType : Input<List<HitType>?> = Input.absent(), 
  val loyaltyExclusive : Input<Boolean?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller =   object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        if (category.defined) {
          writer.writeString("category", category.value)
        }
        if (attributes.defined) {
          // The value is typed Any? and is serialized through the adapter registered for
          // SEARCHATTRIBUTEFILTERSTATE.
          writer.writeCustom("attributes", CustomType.SEARCHATTRIBUTEFILTERSTATE, attributes.value)
        }
        if (customRefinements.defined) {
          // When the list is null, the null writer passes through to writeList, sending an
          // explicit null rather than an empty list.
          var listWriter : InputFieldWriter.ListWriter? = null
          val values = customRefinements.value
          if (values != null) {
            listWriter = InputFieldWriter.ListWriter { listItemWriter ->
              values.forEach {
                listItemWriter.writeObject(it.marshaller())}} 
          }
          
          writer.writeList("customRefinements", listWriter)
        }
        if (price.defined) {
          writer.writeObject("price", price.value?.marshaller())
        }
        if (hitType.defined) {
          var listWriter : InputFieldWriter.ListWriter? = null
          val values = hitType.value
          if (values != null) {
            listWriter = InputFieldWriter.ListWriter { listItemWriter ->
              values.forEach {
                // Enum items go out as their rawValue strings, the GraphQL wire form, not the
                // Kotlin constant names.
                listItemWriter.writeString(it.rawValue)}} 
          }
          
          writer.writeList("hitType", listWriter)
        }
        if (loyaltyExclusive.defined) {
          writer.writeBoolean("loyaltyExclusive", loyaltyExclusive.value)
        }
      }
    }
}
