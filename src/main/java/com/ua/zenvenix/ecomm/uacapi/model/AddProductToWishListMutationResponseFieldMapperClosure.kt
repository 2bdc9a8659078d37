package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

/**
 * This holds no state, so one shared instance maps every response through Data.invoke.
 */
internal object AddProductToWishListMutationResponseFieldMapperClosure : m<AddProductToWishListMutation.Data> {
  override fun map(reader: o): AddProductToWishListMutation.Data =
      AddProductToWishListMutation.Data.invoke(reader)
}
