package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UpdateShippingBillingAddressByIdOnBasketMutationDataCompanionInvokeUpdateBillingAddressByIdInBasket1 :
    o.d_2<UpdateShippingBillingAddressByIdOnBasketMutation.UpdateBillingAddressByIdInBasket> {
  /**
   * Reads the billing half of the combined response; the shipping half has its own reader object.
   */
  override fun read(reader: o): UpdateShippingBillingAddressByIdOnBasketMutation.UpdateBillingAddressByIdInBasket =
      UpdateShippingBillingAddressByIdOnBasketMutation.UpdateBillingAddressByIdInBasket(reader)
}
