package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the AddEGiftCardToBasket field of the mutation's Data from the reader.
 */
internal object AddEGiftCardToBasketMutationDataCompanionInvokeAddEGiftCardToBasketClosure : o.d_2<AddEGiftCardToBasketMutation.AddEGiftCardToBasket> {
    override fun read(reader: o): AddEGiftCardToBasketMutation.AddEGiftCardToBasket = AddEGiftCardToBasketMutation.AddEGiftCardToBasket.invoke(reader)
}
