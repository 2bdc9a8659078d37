package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

/**
 * Maps the whole response into Data. This is the entry point for parsing the mutation result.
 */
internal object ApplyIdMeDiscountOnBasketMutationResponseFieldMapperClosure : m<ApplyIdMeDiscountOnBasketMutation.Data> {
    override fun map(reader: o): ApplyIdMeDiscountOnBasketMutation.Data =
        ApplyIdMeDiscountOnBasketMutation.Data.invoke(reader)
}
