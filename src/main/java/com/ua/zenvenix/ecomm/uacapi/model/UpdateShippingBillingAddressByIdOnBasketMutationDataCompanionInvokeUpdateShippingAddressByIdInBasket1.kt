package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UpdateShippingBillingAddressByIdOnBasketMutationDataCompanionInvokeUpdateShippingAddressByIdInBasket1 :
    o.d_2<UpdateShippingBillingAddressByIdOnBasketMutation.UpdateShippingAddressByIdInBasket> {
  /**
   * Reads the shipping half of the combined response; the billing half is read separately.
   */
  override fun read(reader: o): UpdateShippingBillingAddressByIdOnBasketMutation.UpdateShippingAddressByIdInBasket =
      UpdateShippingBillingAddressByIdOnBasketMutation.UpdateShippingAddressByIdInBasket(reader)
}
