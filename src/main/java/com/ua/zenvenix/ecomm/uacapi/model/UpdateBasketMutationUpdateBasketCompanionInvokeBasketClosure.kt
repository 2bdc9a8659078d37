package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UpdateBasketMutationUpdateBasketCompanionInvokeBasketClosure : o.d_2<UpdateBasketMutation.Basket> {
    /**
     * Reads the basket object nested inside the update result.
     */
    override fun read(reader: o): UpdateBasketMutation.Basket = UpdateBasketMutation.Basket.invoke(reader)
}
