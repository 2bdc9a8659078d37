package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UpdateShippingBillingAddressByIdOnBasketMutationUpdateBillingAddressByIdInBasketCompanionInvokeBasket1 :
    o.d_2<UpdateShippingBillingAddressByIdOnBasketMutation.Basket1> {
  /**
   * The billing result maps to Basket1, not Basket; swapping them would mistype the result.
   */
  override fun read(reader: o): UpdateShippingBillingAddressByIdOnBasketMutation.Basket1 =
      UpdateShippingBillingAddressByIdOnBasketMutation.Basket1(reader)
}
