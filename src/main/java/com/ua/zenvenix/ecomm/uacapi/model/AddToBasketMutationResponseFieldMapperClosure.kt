package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

/**
 * This holds no state. Every response is mapped through Data.invoke.
 */
internal object AddToBasketMutationResponseFieldMapperClosure : m<AddToBasketMutation.Data> {
  override fun map(reader: o): AddToBasketMutation.Data = AddToBasketMutation.Data.invoke(reader)
}
