package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

internal object UpdateShippingAddressByIdOnBasketMutationResponseFieldMapper1 : m<UpdateShippingAddressByIdOnBasketMutation.Data> {
  /**
   * Entry point for the response: the whole Data object is built from this one reader.
   */
  override fun map(reader: o): UpdateShippingAddressByIdOnBasketMutation.Data =
      UpdateShippingAddressByIdOnBasketMutation.Data(reader)
}
