package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.h

/**
 * Exposes the mutation's single input as its variables, both as a map and through a marshaller.
 */
class UpdatePayPalPaymentInstrumentInBasketMutationVariablesClosure internal constructor(
  internal val mutation: UpdatePayPalPaymentInstrumentInBasketMutation
) : h.b_2() {
  override fun marshaller(): d_2 = UpdatePayPalPaymentInstrumentInBasketMutationVariablesMarshaller(this)

  /**
   * A linked map keeps insertion order; the key must stay "input" to match what the marshaller
   * writes.
   */
  override fun valueMap(): Map<String, Any?> = linkedMapOf(
    "input"  to mutation.input
  )
}
