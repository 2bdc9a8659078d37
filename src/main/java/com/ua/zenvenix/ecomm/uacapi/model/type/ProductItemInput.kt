package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * cFromStoreId is left out of the payload unless defined; Input.absent() omits the field, while a
 * defined null is written as an explicit null.
 */
data class ProductItemInput(val productId: String, val quantity: Int, val cFromStoreId: Input<String?> = Input.absent()): InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
            writer -> writer.writeCustom("productId", CustomType.ID, productId)
        writer.writeInt("quantity", quantity)
        if (cFromStoreId.defined) 
        { writer.writeString("cFromStoreId", cFromStoreId.value) }
    }
}
