package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

internal object UpdateBillingAddressByIdOnBasketMutationCompanionOPERATIONNAMEClosure : i {
    /**
     * The operation name differs from the class name: it has no Mutation suffix.
     */
    override fun name() = "UpdateBillingAddressByIdOnBasket"
}
