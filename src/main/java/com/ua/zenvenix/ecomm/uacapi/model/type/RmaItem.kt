package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * reason goes out as its rawValue; replacementSku and description are omitted entirely when
 * absent.
 */
data class RmaItem(val reason: OIS_ReturnReason, val sku: String, val quantity: Int, val replacementSku: Input<String?> = Input.absent(), val description: Input<String?> = Input.absent()): InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
            writer -> writer.writeString("reason", reason.rawValue)
        writer.writeString("sku", sku)
        writer.writeInt("quantity", quantity)
        // defined distinguishes "not sent" from "sent as null"; only defined values reach the
        // writer.
        if (replacementSku.defined) 
        { writer.writeString("replacementSku", replacementSku.value) }
        if (description.defined) 
        { writer.writeString("description", description.value) }
    }
}
