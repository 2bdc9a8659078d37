package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the BeginPayPalCheckoutForBasket result object through its companion invoke.
 */
internal object BeginPayPalCheckoutForBasketMutationDataCompanionInvokeBeginPayPalCheckoutForBasketClosure : o.d_2<BeginPayPalCheckoutForBasketMutation.BeginPayPalCheckoutForBasket> {
    override fun read(reader: o): BeginPayPalCheckoutForBasketMutation.BeginPayPalCheckoutForBasket =
        BeginPayPalCheckoutForBasketMutation.BeginPayPalCheckoutForBasket.invoke(reader)
}
