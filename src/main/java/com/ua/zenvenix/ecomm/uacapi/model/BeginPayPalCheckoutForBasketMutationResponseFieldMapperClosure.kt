package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

/**
 * Maps the whole response into Data. This is the entry point for parsing the mutation result.
 */
internal object BeginPayPalCheckoutForBasketMutationResponseFieldMapperClosure : m<BeginPayPalCheckoutForBasketMutation.Data> {
    override fun map(reader: o): BeginPayPalCheckoutForBasketMutation.Data =
        BeginPayPalCheckoutForBasketMutation.Data.invoke(reader)
}
