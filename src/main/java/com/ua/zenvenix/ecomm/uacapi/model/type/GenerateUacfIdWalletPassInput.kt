package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class GenerateUacfIdWalletPassInput(
  val platform: WalletDevicePlatform
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Sends the enum's raw string, so an UNKNOWN__ platform passes its original value through
        // unchanged.
        writer.writeString("platform", platform.rawValue)
      }
    }
  }
}
