package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

/**
 * Supplies the operation name for the Klarna payment mutation.
 */
internal object UpdateKlarnaPaymentInstrumentInBasketMutationCompanionOPERATIONNAMEClosure : i {
    /**
     * The name string must stay exactly as it is.
     */
    override fun name(): String = "UpdateKlarnaPaymentInstrumentInBasketMutation"
}
