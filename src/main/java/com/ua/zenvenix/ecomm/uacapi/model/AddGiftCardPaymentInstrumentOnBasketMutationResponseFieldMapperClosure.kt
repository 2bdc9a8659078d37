package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

/**
 * Maps the full response into AddGiftCardPaymentInstrumentOnBasketMutation.Data.
 */
internal object AddGiftCardPaymentInstrumentOnBasketMutationResponseFieldMapperClosure : m<AddGiftCardPaymentInstrumentOnBasketMutation.Data> {
    override fun map(reader: o): AddGiftCardPaymentInstrumentOnBasketMutation.Data = AddGiftCardPaymentInstrumentOnBasketMutation.Data.invoke(reader)
}
