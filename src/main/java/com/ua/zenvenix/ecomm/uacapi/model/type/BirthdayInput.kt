package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Year is not carried; no range check is made on month or day here.
 */
data class BirthdayInput(
        val month: Int,
        val day: Int
) : InputType {
  /**
   * Values are written as given, so invalid dates such as 2/30 pass through.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke({ writer ->
    writer.writeInt("month", month)
    writer.writeInt("day", day)
  })
}
