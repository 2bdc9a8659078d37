package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.e_2
import b.c.a.h.h

import java.io.IOException

class UpdateBasketMutationVariablesClosure internal constructor(private val mutation: UpdateBasketMutation) : h.b_2() {
    override fun marshaller(): d_2 = object : d_2 {
        @Throws(IOException::class)
        override fun marshal(writer: e_2) {
            // Writes the input through its own marshaller rather than as a plain value.
            writer.d("input", mutation.input.marshaller())
        }
    }

    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        // The key must match the one written in marshal.
        put("input", mutation.input)
    }
}
