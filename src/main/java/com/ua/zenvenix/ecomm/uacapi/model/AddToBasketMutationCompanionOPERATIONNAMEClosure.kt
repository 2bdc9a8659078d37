package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

/**
 * The returned string is fixed, so renaming the mutation means changing this literal too.
 */
internal object AddToBasketMutationCompanionOPERATIONNAMEClosure : i {
  override fun name() = "AddToBasketMutation"
}
