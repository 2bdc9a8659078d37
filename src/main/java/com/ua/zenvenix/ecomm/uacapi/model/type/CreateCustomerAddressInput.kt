package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class CreateCustomerAddressInput(
    val clientMutationId: Input<String> = Input.absent(),
    val addressId: Input<String> = Input.absent(),
    val address: AddressInput
) : InputType {
    /**
     * Absent optional fields are skipped entirely, while a defined one is written even when its
     * value is null, sending an explicit null.
     */
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer: InputFieldWriter ->
            if (clientMutationId.defined) {
                writer.writeString("clientMutationId", clientMutationId.value)
            }
            if (addressId.defined) {
                writer.writeString("addressId", addressId.value)
            }
            // Always written, since address is required and has no default.
            writer.writeObject("address", address.marshaller())
        }
    }
}
