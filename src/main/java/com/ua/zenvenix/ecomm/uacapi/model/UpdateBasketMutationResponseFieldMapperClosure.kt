package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

internal object UpdateBasketMutationResponseFieldMapperClosure : m<UpdateBasketMutation.Data> {
    /**
     * Entry point that turns a response into UpdateBasketMutation data.
     */
    override fun map(responseReader: o): UpdateBasketMutation.Data = UpdateBasketMutation.Data.invoke(responseReader)
}
