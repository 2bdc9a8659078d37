package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2 as InputFieldMarshaller
import b.c.a.h.e_2 as InputFieldWriter
import b.c.a.h.h as Operation

import java.util.LinkedHashMap

class UpdateShippingMethodOnBasketMutationVariablesClosure internal constructor(private val mutation: UpdateShippingMethodOnBasketMutation) : Operation.b_2() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // The key "input" must match the variable name declared in the mutation text.
            writer.d("input", mutation.input.marshaller())
        }
    }

    /**
     * Holds the same single "input" entry that the marshaller writes. The LinkedHashMap keeps
     * entries in insertion order.
     */
    override fun valueMap(): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        map["input"] = mutation.input
        return map
    }
}
