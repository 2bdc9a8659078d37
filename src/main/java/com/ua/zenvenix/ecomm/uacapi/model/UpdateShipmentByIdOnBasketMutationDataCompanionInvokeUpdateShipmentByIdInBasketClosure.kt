package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the nested result object of the shipment update.
 */
internal object UpdateShipmentByIdOnBasketMutationDataCompanionInvokeUpdateShipmentByIdInBasketClosure : o.d_2<UpdateShipmentByIdOnBasketMutation.UpdateShipmentByIdInBasket> {
  /**
   * This delegates to the constructor, which parses the fields.
   */
  override fun read(reader: o): UpdateShipmentByIdOnBasketMutation.UpdateShipmentByIdInBasket =
          UpdateShipmentByIdOnBasketMutation.UpdateShipmentByIdInBasket(reader)
}
