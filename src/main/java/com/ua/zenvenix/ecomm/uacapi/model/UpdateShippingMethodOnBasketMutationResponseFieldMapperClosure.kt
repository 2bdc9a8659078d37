package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m as ResponseFieldMapper
import b.c.a.h.o as ResponseReader

/**
 * Maps the top-level response into Data. Field parsing is handled by Data.invoke.
 */
internal object UpdateShippingMethodOnBasketMutationResponseFieldMapperClosure : ResponseFieldMapper<UpdateShippingMethodOnBasketMutation.Data> {
  override fun map(responseReader: ResponseReader): UpdateShippingMethodOnBasketMutation.Data =
    UpdateShippingMethodOnBasketMutation.Data.invoke(responseReader)
}
