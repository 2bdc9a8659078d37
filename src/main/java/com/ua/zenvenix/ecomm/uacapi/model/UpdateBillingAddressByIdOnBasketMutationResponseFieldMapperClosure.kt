package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

internal object UpdateBillingAddressByIdOnBasketMutationResponseFieldMapperClosure : m<UpdateBillingAddressByIdOnBasketMutation.Data> {
    /**
     * Entry point that turns a response into the data for this mutation.
     */
    override fun map(responseReader: o): UpdateBillingAddressByIdOnBasketMutation.Data = UpdateBillingAddressByIdOnBasketMutation.Data.invoke(responseReader)
}
