package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UpdateShippingBillingAddressByIdOnBasketMutationUpdateShippingAddressByIdInBasketCompanionInvokeBasket1 :
    o.d_2<UpdateShippingBillingAddressByIdOnBasketMutation.Basket> {
  /**
   * The shipping result maps to Basket; the billing result uses Basket1 instead.
   */
  override fun read(reader: o): UpdateShippingBillingAddressByIdOnBasketMutation.Basket =
      UpdateShippingBillingAddressByIdOnBasketMutation.Basket(reader)
}
