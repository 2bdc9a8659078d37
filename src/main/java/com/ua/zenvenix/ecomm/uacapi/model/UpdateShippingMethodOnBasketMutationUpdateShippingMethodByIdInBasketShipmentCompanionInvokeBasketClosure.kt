package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o as ResponseReader

/**
 * Reads the nested basket object by handing the reader to Basket's companion invoke.
 */
internal object UpdateShippingMethodOnBasketMutationUpdateShippingMethodByIdInBasketShipmentCompanionInvokeBasketClosure : ResponseReader.d_2<UpdateShippingMethodOnBasketMutation.Basket> {
  override fun read(responseReader: ResponseReader): UpdateShippingMethodOnBasketMutation.Basket =
    UpdateShippingMethodOnBasketMutation.Basket.invoke(responseReader)
}
