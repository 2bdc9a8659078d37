package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

internal object RemoveIdMeDiscountFromBasketMutationResponseFieldMapperClosure : m<com.ua.zenvenix.ecomm.uacapi.model.RemoveIdMeDiscountFromBasketMutation.Data> {
  /**
   * Entry point for mapping the mutation response; all field parsing is left to Data.invoke.
   */
  override fun map(reader: o): com.ua.zenvenix.ecomm.uacapi.model.RemoveIdMeDiscountFromBasketMutation.Data = com.ua.zenvenix.ecomm.uacapi.model.RemoveIdMeDiscountFromBasketMutation.Data.invoke(reader)
}
