package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

internal object UnstableSizeChartsQueryResponseFieldMapperClosure : m<UnstableSizeChartsQuery.Data> {
    /**
     * Builds the whole response data from the root reader; this object holds no state.
     */
    override fun map(responseReader: o): UnstableSizeChartsQuery.Data = UnstableSizeChartsQuery.Data.invoke(responseReader)
}
