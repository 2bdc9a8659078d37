package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UpdateBillingAddressByIdOnBasketMutationUpdateBillingAddressByIdInBasketCompanionInvokeBasketClosure : o.d_2<UpdateBillingAddressByIdOnBasketMutation.Basket> {
    /**
     * Reads the basket nested in the billing address update result.
     */
    override fun read(reader: o): UpdateBillingAddressByIdOnBasketMutation.Basket = UpdateBillingAddressByIdOnBasketMutation.Basket.invoke(reader)
}
