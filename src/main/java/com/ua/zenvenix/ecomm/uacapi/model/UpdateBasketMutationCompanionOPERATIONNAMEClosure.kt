package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

internal object UpdateBasketMutationCompanionOPERATIONNAMEClosure : i {
    /**
     * This exact string is the operation name sent with the request.
     */
    override fun name() = "UpdateBasketMutation"
}
