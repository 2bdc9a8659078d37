package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.e_2
import b.c.a.h.h

import java.io.IOException

class AddGiftCardPaymentInstrumentOnBasketMutationVariablesClosure internal constructor(private val mutation: AddGiftCardPaymentInstrumentOnBasketMutation) : h.b_2() {
    /**
     * The "input" key has to agree with the mutation's variable name and with the name written in
     * marshal.
     */
    override fun valueMap(): kotlin.collections.Map<kotlin.String, kotlin.Any> = kotlin.collections.mutableMapOf<kotlin.String, kotlin.Any>().also {
        it["input"] = (mutation.input)
    }

    override fun marshaller(): d_2 = object : d_2 {
        @Throws(IOException::class)
        override fun marshal(writer: e_2) {
            // Input is serialised by its own marshaller, and an IOException from the writer
            // propagates.
            writer.d("input", mutation.input.marshaller())
        }
    }
}
