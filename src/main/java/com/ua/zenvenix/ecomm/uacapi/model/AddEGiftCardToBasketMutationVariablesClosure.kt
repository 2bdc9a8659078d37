package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.e_2
import b.c.a.h.h

import java.io.IOException

class AddEGiftCardToBasketMutationVariablesClosure internal constructor(private val mutation: AddEGiftCardToBasketMutation) : h.b_2() {
    /**
     * The key "input" must match the variable name used by the mutation text, and it must match
     * the name used in marshal.
     */
    override fun valueMap(): kotlin.collections.Map<kotlin.String, kotlin.Any> = kotlin.collections.mutableMapOf<kotlin.String, kotlin.Any>().also {
        it["input"] = (mutation.input)
    }

    override fun marshaller(): d_2 = object : d_2 {
        @Throws(IOException::class)
        override fun marshal(writer: e_2) {
            // Input is written through its own marshaller rather than as a raw value.
            writer.d("input", mutation.input.marshaller())
        }
    }
}
