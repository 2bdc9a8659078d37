package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

/**
 * Top-level response mapper; builds Data from the reader.
 */
internal object UpdateCustomerInfoOnBasketMutationResponseFieldMapperClosure :
        m<UpdateCustomerInfoOnBasketMutation.Data> {
    override fun map(reader: o): UpdateCustomerInfoOnBasketMutation.Data =
            UpdateCustomerInfoOnBasketMutation.Data(reader)
}
