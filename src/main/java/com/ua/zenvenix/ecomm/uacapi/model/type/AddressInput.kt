package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input type for an address. Plain String fields are required and always written; Input fields
 * default to absent and are left out of the payload entirely unless set.
 */
data class AddressInput(
        val address1: String,
        val address2: Input<String> = Input.absent(),
        val city: String,
        val countryCode: String,
        val firstName: String,
        val lastName: String,
        val phone: Input<String> = Input.absent(),
        val postBox: Input<String> = Input.absent(),
        val postalCode: String,
        val salutation: Input<String> = Input.absent(),
        val secondName: Input<String> = Input.absent(),
        val stateCode: Input<String> = Input.absent(),
        val suffix: Input<String> = Input.absent(),
        val suite: Input<String> = Input.absent(),
        val title: Input<String> = Input.absent(),
        val preferred: Input<Boolean> = Input.absent(),
        val isDefaultBilling: Input<Boolean> = Input.absent()
) : InputType {
  /**
   * Fields are written in declaration order; each optional one is guarded by defined, so absent
   * differs from a defined null value.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke({ writer ->
    writer.writeString("address1", address1)
    // An Input that is defined but holds null is still written, sending an explicit null rather
    // than omitting the key.
    if (address2.defined) {
      writer.writeString("address2", address2.value)
    }
    writer.writeString("city", city)
    writer.writeString("countryCode", countryCode)
    writer.writeString("firstName", firstName)
    writer.writeString("lastName", lastName)
    if (phone.defined) {
      writer.writeString("phone", phone.value)
    }
    if (postBox.defined) {
      writer.writeString("postBox", postBox.value)
    }
    writer.writeString("postalCode", postalCode)
    if (salutation.defined) {
      writer.writeString("salutation", salutation.value)
    }
    if (secondName.defined) {
      writer.writeString("secondName", secondName.value)
    }
    if (stateCode.defined) {
      writer.writeString("stateCode", stateCode.value)
    }
    if (suffix.defined) {
      writer.writeString("suffix", suffix.value)
    }
    if (suite.defined) {
      writer.writeString("suite", suite.value)
    }
    if (title.defined) {
      writer.writeString("title", title.value)
    }
    // Boolean flags follow the same rule: absent means the key is not sent, not false.
    if (preferred.defined) {
      writer.writeBoolean("preferred", preferred.value)
    }
    if (isDefaultBilling.defined) {
      writer.writeBoolean("isDefaultBilling", isDefaultBilling.value)
    }
  })
}
