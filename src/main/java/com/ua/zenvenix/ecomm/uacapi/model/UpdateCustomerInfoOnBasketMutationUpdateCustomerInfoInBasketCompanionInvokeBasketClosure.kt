package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the nested basket object of the mutation result through the Basket constructor.
 */
internal object UpdateCustomerInfoOnBasketMutationUpdateCustomerInfoInBasketCompanionInvokeBasketClosure :
        o.d_2<UpdateCustomerInfoOnBasketMutation.Basket> {
    override fun read(reader: o): UpdateCustomerInfoOnBasketMutation.Basket =
            UpdateCustomerInfoOnBasketMutation.Basket(reader)
}
