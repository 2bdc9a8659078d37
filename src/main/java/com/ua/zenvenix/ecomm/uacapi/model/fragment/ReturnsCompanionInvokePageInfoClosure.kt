package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o as ResponseReader
import b.c.a.h.o.d_2 as ObjectReader

/**
 * Builds Returns.PageInfo from the nested object reader for the page info field.
 */
internal object ReturnsCompanionInvokePageInfoClosure : ObjectReader<Returns.PageInfo> {
    override fun read(reader: ResponseReader): Returns.PageInfo = Returns.PageInfo(reader)
}
