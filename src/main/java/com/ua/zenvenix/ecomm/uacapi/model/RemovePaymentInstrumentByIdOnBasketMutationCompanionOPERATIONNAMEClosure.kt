package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

internal object RemovePaymentInstrumentByIdOnBasketMutationCompanionOPERATIONNAMEClosure : i {
    /**
     * This string must match the operation name exactly.
     */
    override fun name(): String = "RemovePaymentInstrumentByIdOnBasketMutation"
}
