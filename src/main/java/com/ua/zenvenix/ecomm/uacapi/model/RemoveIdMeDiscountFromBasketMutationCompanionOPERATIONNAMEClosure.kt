package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

internal object RemoveIdMeDiscountFromBasketMutationCompanionOPERATIONNAMEClosure : i {
  /**
   * This fixed string is the operation name reported for this mutation.
   */
  override fun name(): String = "RemoveIdMeDiscountFromBasketMutation"
}
