package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

/**
 * Names the operation for this mutation.
 */
internal object UpdateProductItemsInBasketMutationCompanionOPERATIONNAMEClosure : i {
  /**
   * The returned name has to stay the same as the operation name.
   */
  override fun name(): String = "UpdateProductItemsInBasketMutation"
}
