package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

/**
 * Operation name for ApplyIdMeDiscountOnBasketMutation. It must match the operation name in the
 * query text.
 */
internal object ApplyIdMeDiscountOnBasketMutationCompanionOPERATIONNAMEClosure : i {
    override fun name(): String = "ApplyIdMeDiscountOnBasketMutation"
}
