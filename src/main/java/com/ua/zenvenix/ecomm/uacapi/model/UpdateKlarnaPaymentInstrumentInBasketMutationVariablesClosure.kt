package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.h

/**
 * Exposes the single "input" variable of the Klarna mutation.
 */
class UpdateKlarnaPaymentInstrumentInBasketMutationVariablesClosure internal constructor(
        internal val mutation: UpdateKlarnaPaymentInstrumentInBasketMutation
) : h.b_2() {
    /**
     * The key "input" must match the one in valueMap.
     */
    override fun marshaller(): d_2 = d_2 {
        it.d("input", mutation.input.marshaller())
    }

    override fun valueMap(): Map<String, Any?> = linkedMapOf(
            "input" to mutation.input
    )
}
