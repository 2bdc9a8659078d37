package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.e_2
import java.io.IOException

internal class BeginPayPalCheckoutForBasketMutationVariablesMarshaller(
    private val variables: BeginPayPalCheckoutForBasketMutationVariablesClosure
) : d_2 {
    @Throws(IOException::class)
    override fun marshal(writer: e_2) {
        // Writes only "input", using the input's own marshaller. The key must match the variable
        // name in the query.
        writer.d("input", variables.mutation.input.marshaller())
    }
}
