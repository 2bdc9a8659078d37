package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

/**
 * Top-level response mapper for the Klarna mutation; builds Data from the reader.
 */
internal object UpdateKlarnaPaymentInstrumentInBasketMutationResponseFieldMapperClosure :
        m<UpdateKlarnaPaymentInstrumentInBasketMutation.Data> {
    override fun map(reader: o): UpdateKlarnaPaymentInstrumentInBasketMutation.Data =
            UpdateKlarnaPaymentInstrumentInBasketMutation.Data(reader)
}
