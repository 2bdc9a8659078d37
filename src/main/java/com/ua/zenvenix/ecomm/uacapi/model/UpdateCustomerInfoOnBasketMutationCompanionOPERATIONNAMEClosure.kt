package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

/**
 * Supplies the operation name for this mutation.
 */
internal object UpdateCustomerInfoOnBasketMutationCompanionOPERATIONNAMEClosure : i {
    /**
     * The name string must stay exactly as it is.
     */
    override fun name(): String = "UpdateCustomerInfoOnBasketMutation"
}
