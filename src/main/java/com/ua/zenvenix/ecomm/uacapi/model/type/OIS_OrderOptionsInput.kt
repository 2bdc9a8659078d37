package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class OIS_OrderOptionsInput(
  val includeReturnInfo: Input<Boolean?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (includeReturnInfo.defined) {
      writer.writeBoolean("includeReturnInfo", includeReturnInfo.value)
    }
  }
}
