package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

/**
 * Supplies the operation name reported for this mutation; it matches the class name.
 */
internal object RemovePromotionFromBasketMutationCompanionOPERATIONNAMEClosure : i {
  override fun name() = "RemovePromotionFromBasketMutation"
}
