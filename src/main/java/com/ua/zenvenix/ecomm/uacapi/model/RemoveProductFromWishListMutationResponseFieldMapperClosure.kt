package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

/**
 * Entry point that maps the whole response into the mutation's Data object.
 */
internal object RemoveProductFromWishListMutationResponseFieldMapperClosure : m<RemoveProductFromWishListMutation.Data> {
  override fun map(reader: o) = RemoveProductFromWishListMutation.Data(reader)
}
