package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.h

/**
 * Exposes the mutation's three inputs as request variables, both written out and as a map.
 */
class PlaceOrderWithPaymentInstrumentMutationVariablesClosure internal constructor(
    private val mutation: PlaceOrderWithPaymentInstrumentMutation
) : h.b_2() {
    /**
     * Writes the three inputs under the same keys that valueMap uses, each through its own
     * marshaller.
     */
    override fun marshaller(): d_2 = d_2 { writer ->
        writer.d("customerInfoUpdateInput", mutation.customerInfoUpdateInput.marshaller())
        writer.d("updatePaymentInstrumentInput", mutation.updatePaymentInstrumentInput.marshaller())
        writer.d("placeOrderInput", mutation.placeOrderInput.marshaller())
    }

    /**
     * Map keys must stay identical to the names written by marshaller so both forms describe one
     * request.
     */
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also {
        it["customerInfoUpdateInput"] = mutation.customerInfoUpdateInput
        it["updatePaymentInstrumentInput"] = mutation.updatePaymentInstrumentInput
        it["placeOrderInput"] = mutation.placeOrderInput
    }
}
