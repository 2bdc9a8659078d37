package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Serializes the id through the custom ID scalar rather than as a plain string.
 */
data class RemoveCouponItemInput(val id: String): InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
            writer -> writer.writeCustom("id", CustomType.ID, id)
    }
}
