package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The enum is sent by its rawValue string, so the server sees the schema value, not the Kotlin
 * name.
 */
data class RmaInfo(val email: String, val currency: String, val purchaseLocation: OIS_PurchaseLocation): InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
            writer -> writer.writeString("email", email)
        writer.writeString("currency", currency)
        writer.writeString("purchaseLocation", purchaseLocation.rawValue)
    }
}
