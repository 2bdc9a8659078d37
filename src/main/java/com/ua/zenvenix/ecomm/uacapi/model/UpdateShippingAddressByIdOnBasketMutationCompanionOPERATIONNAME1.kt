package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

internal object UpdateShippingAddressByIdOnBasketMutationCompanionOPERATIONNAME1 : i {
  /**
   * The operation name has no Mutation suffix, unlike the combined shipping-billing operation's
   * name.
   */
  override fun name(): String = "UpdateShippingAddressByIdOnBasket"
}
