package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

internal object MoveBasketItemToSavedItemsMutationCompanionOPERATIONNAMEClosure : i {
  /**
   * This string is the operation name reported for this mutation.
   */
  public override fun name(): String = "MoveBasketItemToSavedItemsMutation"
}
