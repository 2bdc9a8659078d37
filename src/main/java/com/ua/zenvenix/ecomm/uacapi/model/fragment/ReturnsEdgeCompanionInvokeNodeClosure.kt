package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o as ResponseReader
import b.c.a.h.o.d_2 as ObjectReader

/**
 * Builds Returns.Node from the nested object reader of an edge.
 */
internal object ReturnsEdgeCompanionInvokeNodeClosure : ObjectReader<Returns.Node> {
    override fun read(reader: ResponseReader): Returns.Node = Returns.Node(reader)
}
