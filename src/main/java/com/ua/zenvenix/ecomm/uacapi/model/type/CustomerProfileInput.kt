package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CustomerProfileInput (
        val firstName: Input<String?> = Input.absent(),
        val lastName: Input<String?> = Input.absent(),
        val phone: Input<String?> = Input.absent(),
        val postalCode: Input<String?> = Input.absent(),
        val gender: Input<Gender> = Input.absent(),
        val birthday: Input<BirthdayInput> = Input.absent()
): InputType {
    /**
     * Only defined fields are written, so untouched properties are left out of the request.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
        if (firstName.defined) {
            // A defined null here sends an explicit null for the field, distinct from leaving it
            // out.
            it.writeString("firstName", firstName.value)
        }
        if (lastName.defined) {
            it.writeString("lastName", lastName.value)
        }
        if (phone.defined) {
            it.writeString("phone", phone.value)
        }
        if (postalCode.defined) {
            it.writeString("postalCode", postalCode.value)
        }
        if (gender.defined) {
            // Gender is sent as its raw string; UNKNOWN values carry their original raw text.
            it.writeString("gender", gender.value?.rawValue)
        }
        if (birthday.defined) {
            it.writeObject("birthday", birthday.value?.marshaller())
        }
    }
}
