package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.e_2
import b.c.a.h.h

class RemovePaymentInstrumentByIdOnBasketMutationVariablesClosure internal constructor(private val mutation: RemovePaymentInstrumentByIdOnBasketMutation) : h.b_2() {

    override fun marshaller(): d_2= object : d_2 {
        override fun marshal(writer: e_2) {
            // The key "input" must match the key used in valueMap so both views agree.
            writer.d("input", mutation.input.marshaller())
        }
    }


    /**
     * A fresh map is built on each call, holding the single "input" entry.
     */
    override fun valueMap(): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        result["input"] = mutation.input
        return result
    }
}
