package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

internal object RemovePaymentInstrumentByIdOnBasketMutationResponseFieldMapperClosure : m<RemovePaymentInstrumentByIdOnBasketMutation.Data> {
    /**
     * Top-level entry for the response: the whole Data object is built from this reader.
     */
    override fun map(reader: o): RemovePaymentInstrumentByIdOnBasketMutation.Data {
        return RemovePaymentInstrumentByIdOnBasketMutation.Data(reader)
    }
}
