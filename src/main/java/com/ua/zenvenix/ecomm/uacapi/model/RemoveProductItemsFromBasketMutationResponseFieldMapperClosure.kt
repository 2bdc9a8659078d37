package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

/**
 * Entry point that maps the whole response into this mutation's Data object.
 */
internal object RemoveProductItemsFromBasketMutationResponseFieldMapperClosure : m<RemoveProductItemsFromBasketMutation.Data> {
  override fun map(reader: o) = RemoveProductItemsFromBasketMutation.Data(reader)
}
