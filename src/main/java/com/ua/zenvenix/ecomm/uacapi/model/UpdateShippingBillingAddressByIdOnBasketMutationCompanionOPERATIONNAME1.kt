package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

internal object UpdateShippingBillingAddressByIdOnBasketMutationCompanionOPERATIONNAME1 : i {
  /**
   * This name ends in Mutation, unlike the shipping-only operation's name.
   */
  override fun name(): String = "UpdateShippingBillingAddressByIdOnBasketMutation"
}
