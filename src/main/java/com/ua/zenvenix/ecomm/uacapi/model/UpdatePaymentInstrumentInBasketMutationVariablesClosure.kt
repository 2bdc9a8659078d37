package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.h

/**
 * Variables hold only the mutation's input, under the key "input".
 */
class UpdatePaymentInstrumentInBasketMutationVariablesClosure internal constructor(
  internal val mutation: UpdatePaymentInstrumentInBasketMutation
) : h.b_2() {
  override fun marshaller(): d_2 = UpdatePaymentInstrumentInBasketMutationVariablesMarshaller(this)

  override fun valueMap(): Map<String, Any?> = linkedMapOf(
    "input"  to mutation.input
  )
}
