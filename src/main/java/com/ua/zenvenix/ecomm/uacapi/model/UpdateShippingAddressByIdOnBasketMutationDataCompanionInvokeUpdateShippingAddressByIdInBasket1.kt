package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UpdateShippingAddressByIdOnBasketMutationDataCompanionInvokeUpdateShippingAddressByIdInBasket1 :
    o.d_2<UpdateShippingAddressByIdOnBasketMutation.UpdateShippingAddressByIdInBasket> {
  /**
   * Hands the reader straight to the nested class's constructor, which does all field reading.
   */
  override fun read(reader: o): UpdateShippingAddressByIdOnBasketMutation.UpdateShippingAddressByIdInBasket =
      UpdateShippingAddressByIdOnBasketMutation.UpdateShippingAddressByIdInBasket(reader)
}
