package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the UpdateGiftCardPaymentInstrumentInBasket field of the Data, despite the "Add" in the
 * mutation name.
 */
internal object AddGiftCardPaymentInstrumentOnBasketMutationDataCompanionInvokeUpdateGiftCardPaymentInstrumentInBasketClosure : o.d_2<AddGiftCardPaymentInstrumentOnBasketMutation.UpdateGiftCardPaymentInstrumentInBasket> {
    override fun read(reader: o): AddGiftCardPaymentInstrumentOnBasketMutation.UpdateGiftCardPaymentInstrumentInBasket = AddGiftCardPaymentInstrumentOnBasketMutation.UpdateGiftCardPaymentInstrumentInBasket.invoke(reader)
}
