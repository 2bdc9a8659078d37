package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

internal object UpdateShippingBillingAddressByIdOnBasketMutationResponseFieldMapper1 : m<UpdateShippingBillingAddressByIdOnBasketMutation.Data> {
  /**
   * Builds the whole Data for the combined mutation from this one reader.
   */
  override fun map(reader: o): UpdateShippingBillingAddressByIdOnBasketMutation.Data =
      UpdateShippingBillingAddressByIdOnBasketMutation.Data(reader)
}
