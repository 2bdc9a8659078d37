package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CustomerLoyaltyInput (
    val birthYear: Input<Int> = Input.absent(),
    val address: Input<AddressInput> = Input.absent()
): InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
        // An absent Input omits the field entirely, which the server can treat differently from
        // sending null.
        if (birthYear.defined) {
            it.writeInt("birthYear", birthYear.value)
        }
        if (address.defined) {
            // A defined Input with a null value passes a null marshaller, sending the address as
            // null.
            it.writeObject("address", address.value?.marshaller())
        }
    }
}
