package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class LoyaltyClaimDiscountCouponInput(
  val clientMutationId: Input<String> = Input.absent(),
  val customerNo: Input<String> = Input.absent(),
  val rewardId: Int,
  val eventId: Input<String> = Input.absent(),
  val detail: Input<String> = Input.absent()
) : InputType {
  /**
   * Optional fields are written only when defined, so an absent field is omitted while
   * Input.optional(null) sends an explicit null.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value as String?)
    }
    if (customerNo.defined) {
      writer.writeString("customerNo", customerNo.value as String?)
    }
    // rewardId is required and always written, unlike the four optional fields.
    writer.writeInt("rewardId", rewardId)
    if (eventId.defined) {
      writer.writeString("eventId", eventId.value as String?)
    }
    if (detail.defined) {
      writer.writeString("detail", detail.value as String?)
    }
  }
}
