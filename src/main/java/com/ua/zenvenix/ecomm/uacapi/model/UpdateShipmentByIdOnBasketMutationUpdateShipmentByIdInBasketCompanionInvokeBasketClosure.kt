package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the nested basket object of the result.
 */
internal object UpdateShipmentByIdOnBasketMutationUpdateShipmentByIdInBasketCompanionInvokeBasketClosure : o.d_2<UpdateShipmentByIdOnBasketMutation.Basket> {
  /**
   * The Basket constructor does the field parsing.
   */
  override fun read(reader: o): UpdateShipmentByIdOnBasketMutation.Basket =
          UpdateShipmentByIdOnBasketMutation.Basket(reader)
}
