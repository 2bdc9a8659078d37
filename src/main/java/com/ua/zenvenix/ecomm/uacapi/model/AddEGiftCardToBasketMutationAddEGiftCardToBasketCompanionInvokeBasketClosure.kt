package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the Basket object of the AddEGiftCardToBasket result from the given reader.
 */
internal object AddEGiftCardToBasketMutationAddEGiftCardToBasketCompanionInvokeBasketClosure : o.d_2<AddEGiftCardToBasketMutation.Basket> {
    override fun read(reader: o): AddEGiftCardToBasketMutation.Basket = AddEGiftCardToBasketMutation.Basket.invoke(reader)
}
