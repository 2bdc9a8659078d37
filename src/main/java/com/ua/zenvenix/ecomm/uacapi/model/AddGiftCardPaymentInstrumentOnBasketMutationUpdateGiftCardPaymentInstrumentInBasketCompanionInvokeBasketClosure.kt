package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the Basket nested inside the UpdateGiftCardPaymentInstrumentInBasket result.
 */
internal object AddGiftCardPaymentInstrumentOnBasketMutationUpdateGiftCardPaymentInstrumentInBasketCompanionInvokeBasketClosure : o.d_2<AddGiftCardPaymentInstrumentOnBasketMutation.Basket> {
    override fun read(reader: o): AddGiftCardPaymentInstrumentOnBasketMutation.Basket = AddGiftCardPaymentInstrumentOnBasketMutation.Basket.invoke(reader)
}
