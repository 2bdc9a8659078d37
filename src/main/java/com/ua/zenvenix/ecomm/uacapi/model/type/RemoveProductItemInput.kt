package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The id is written as the custom ID scalar, not a plain string.
 */
data class RemoveProductItemInput(val id: String) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
        writer ->
        writer.writeCustom("id", CustomType.ID, id)
    }
}
