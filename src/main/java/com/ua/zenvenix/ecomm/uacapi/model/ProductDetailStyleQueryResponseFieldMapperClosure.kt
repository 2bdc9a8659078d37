package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

/**
 * Maps the whole response into Data by passing the root reader to Data's companion invoke.
 */
internal object ProductDetailStyleQueryResponseFieldMapperClosure : m<ProductDetailStyleQuery.Data> {
    override fun map(reader: o): ProductDetailStyleQuery.Data =
            ProductDetailStyleQuery.Data.invoke(reader)
}
