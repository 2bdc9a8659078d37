package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

internal object MoveBasketItemToSavedItemsMutationResponseFieldMapperClosure :
    m<MoveBasketItemToSavedItemsMutation.Data> {
  /**
   * Maps the whole response into Data by delegating to its invoke.
   */
  public override fun map(reader: o): MoveBasketItemToSavedItemsMutation.Data =
      MoveBasketItemToSavedItemsMutation.Data.invoke(reader)
}
