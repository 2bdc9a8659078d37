package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

/**
 * Supplies the operation name "PlaceOrderWithPaymentInstrumentMutation", the same string for every
 * instance.
 */
internal object PlaceOrderWithPaymentInstrumentMutationCompanionOPERATIONNAMEClosure : i {
    override fun name(): String = "PlaceOrderWithPaymentInstrumentMutation"
}
