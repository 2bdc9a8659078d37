package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object OrdersCompanionInvokePageInfoClosure : o.d<Orders.PageInfo> {
    /**
     * Reuses Orders.PageInfo's companion invoke, so parsing lives in one place.
     */
    override fun read(reader: o): Orders.PageInfo = Orders.PageInfo.invoke(reader)
}
