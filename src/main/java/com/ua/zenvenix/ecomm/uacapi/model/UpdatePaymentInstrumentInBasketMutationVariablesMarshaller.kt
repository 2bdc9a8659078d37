package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.e_2

/**
 * Writes the single "input" variable through the input's marshaller.
 */
internal class UpdatePaymentInstrumentInBasketMutationVariablesMarshaller(private val variables: UpdatePaymentInstrumentInBasketMutationVariablesClosure) :
        d_2 {
  override fun marshal(writer: e_2) {
    writer.d("input", variables.mutation.input.marshaller())
  }
}
