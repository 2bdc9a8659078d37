package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class UpdateCustomerProfileInput(
  val clientMutationId: Input<String?> = Input.absent(),
  val profile: CustomerProfileInput,
  val customerNo: Input<String?> = Input.absent(),
  val loyalty: Input<CustomerLoyaltyInput?> = Input.absent()
) : InputType {
  /**
   * Writes profile always; clientMutationId, customerNo and loyalty only when defined, so unset
   * fields stay out of the request.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (clientMutationId.defined) {
      writer.writeString("clientMutationId", clientMutationId.value)
    }
    writer.writeObject("profile", profile.marshaller())
    if (customerNo.defined) {
      writer.writeString("customerNo", customerNo.value)
    }
    if (loyalty.defined) {
      // A defined but null loyalty passes a null marshaller, sending loyalty as null rather than
      // omitting it.
      writer.writeObject("loyalty", loyalty.value?.marshaller())
    }
  }
}
