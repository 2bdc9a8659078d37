package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.e_2

/**
 * Writes the variables by delegating to the input's own marshaller under the "input" key.
 */
internal class UpdatePayPalPaymentInstrumentInBasketMutationVariablesMarshaller(private val variables: UpdatePayPalPaymentInstrumentInBasketMutationVariablesClosure) :
        d_2 {
  override fun marshal(writer: e_2) {
    // Reads input from the mutation at marshal time, so the current input value is the one
    // written.
    writer.d("input", variables.mutation.input.marshaller())
  }
}
