package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o as ResponseReader
import b.c.a.h.o.a as TypeConditionReader

internal object ReturnsNodeCompanionInvokeFragmentsClosure : TypeConditionReader<Returns.Node.Fragments> {
    /**
     * Each fragment is built only when the typename is one of its POSSIBLE_TYPES; the others stay
     * null, and all three are null for an unlisted typename.
     */
    override fun read(typename: String, reader: ResponseReader): Returns.Node.Fragments = Returns.Node.Fragments(
            itemizedRmaItem = typename.takeIf { it in ItemizedRmaItem.POSSIBLE_TYPES }?.let { ItemizedRmaItem(reader) },
            printedLabelRmaItem = typename.takeIf { it in PrintedLabelRmaItem.POSSIBLE_TYPES }?.let { PrintedLabelRmaItem(reader) },
            storeRmaItem = typename.takeIf { it in StoreRmaItem.POSSIBLE_TYPES }?.let { StoreRmaItem(reader) }
    )
}
