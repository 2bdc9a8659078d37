package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i as OperationName

internal object UpdateShippingMethodOnBasketMutationCompanionOPERATIONNAMEClosure : OperationName {
  /**
   * Operation name sent with the request. It must match the mutation's name in the query text.
   */
  override fun name(): String = "UpdateShippingMethodOnBasket"
}
