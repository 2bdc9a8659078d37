package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

/**
 * Operation name reported for this mutation.
 */
internal object AddEGiftCardToBasketMutationCompanionOPERATIONNAMEClosure : i {
    override fun name(): kotlin.String = "AddEGiftCardToBasketMutation"
}
