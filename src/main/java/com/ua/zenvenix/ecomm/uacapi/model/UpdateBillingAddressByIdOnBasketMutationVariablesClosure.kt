package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.e_2
import b.c.a.h.h

import java.io.IOException

class UpdateBillingAddressByIdOnBasketMutationVariablesClosure internal constructor(private val mutation: UpdateBillingAddressByIdOnBasketMutation) : h.b_2() {
    override fun marshaller(): d_2 = object : d_2 {
        @Throws(IOException::class)
        override fun marshal(writer: e_2) {
            // The single input variable is written through its own marshaller.
            writer.d("input", mutation.input.marshaller())
        }
    }

    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        // Holds the same key as marshal, so both views of the variables agree.
        put("input", mutation.input)
    }
}
