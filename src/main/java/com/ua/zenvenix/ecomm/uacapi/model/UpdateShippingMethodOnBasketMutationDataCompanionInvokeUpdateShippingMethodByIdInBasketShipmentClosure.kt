package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o as ResponseReader

/**
 * Reads the nested updateShippingMethodByIdInBasketShipment object by passing the reader on to
 * that type's companion invoke.
 */
internal object UpdateShippingMethodOnBasketMutationDataCompanionInvokeUpdateShippingMethodByIdInBasketShipmentClosure : ResponseReader.d_2<UpdateShippingMethodOnBasketMutation.UpdateShippingMethodByIdInBasketShipment> {
  override fun read(responseReader: ResponseReader): UpdateShippingMethodOnBasketMutation.UpdateShippingMethodByIdInBasketShipment =
    UpdateShippingMethodOnBasketMutation.UpdateShippingMethodByIdInBasketShipment.invoke(responseReader)
}
