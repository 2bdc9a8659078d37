package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

/**
 * Stateless singleton that hands response parsing to GetSavedItemsQuery.Data, so every caller
 * shares one mapper instance.
 */
internal object GetSavedItemsQueryResponseFieldMapperClosure : m<GetSavedItemsQuery.Data> {
    override fun map(reader: o): GetSavedItemsQuery.Data {
        return GetSavedItemsQuery.Data.invoke(reader)
    }
}
