package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

/**
 * Operation name for BeginPayPalCheckoutForBasketMutation. It must match the operation name in the
 * query text.
 */
internal object BeginPayPalCheckoutForBasketMutationCompanionOPERATIONNAMEClosure : i {
    override fun name(): String = "BeginPayPalCheckoutForBasketMutation"
}
