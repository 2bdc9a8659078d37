package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

/**
 * Maps a whole response into AddEGiftCardToBasketMutation.Data.
 */
internal object AddEGiftCardToBasketMutationResponseFieldMapperClosure : m<AddEGiftCardToBasketMutation.Data> {
    override fun map(reader: o): AddEGiftCardToBasketMutation.Data = AddEGiftCardToBasketMutation.Data.invoke(reader)
}
