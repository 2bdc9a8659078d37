package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UpdateBasketMutationDataCompanionInvokeUpdateBasketClosure : o.d_2<UpdateBasketMutation.UpdateBasket> {
    /**
     * Delegates to the companion invoke on the nested reader.
     */
    override fun read(reader: o): UpdateBasketMutation.UpdateBasket = UpdateBasketMutation.UpdateBasket.invoke(reader)
}
