package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads one nested Basket object by delegating to Basket.invoke.
 */
internal object BeginPayPalCheckoutForBasketMutationBeginPayPalCheckoutForBasketCompanionInvokeBasketClosure : o.d_2<BeginPayPalCheckoutForBasketMutation.Basket> {
    override fun read(reader: o): BeginPayPalCheckoutForBasketMutation.Basket =
        BeginPayPalCheckoutForBasketMutation.Basket.invoke(reader)
}
