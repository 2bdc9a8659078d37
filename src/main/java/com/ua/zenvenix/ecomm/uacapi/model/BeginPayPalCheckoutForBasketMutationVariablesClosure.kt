package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.h

/**
 * Variables for the mutation. The mutation's single "input" value is exposed both as a marshaller
 * and as a map.
 */
class BeginPayPalCheckoutForBasketMutationVariablesClosure internal constructor(
    internal val mutation: BeginPayPalCheckoutForBasketMutation
) : h.b_2() {
    override fun marshaller(): d_2 {
        return BeginPayPalCheckoutForBasketMutationVariablesMarshaller(
            this
        )
    }

    /**
     * Keeps the same single "input" key as the marshaller, so both views stay consistent.
     */
    override fun valueMap(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("input", mutation.input)
        }
    }

}
