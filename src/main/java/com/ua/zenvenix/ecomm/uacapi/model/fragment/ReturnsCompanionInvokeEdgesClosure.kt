package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o.b_2 as ListItemReader
import b.c.a.h.o.c_2 as ListReader
import b.c.a.h.o.d_2 as ObjectReader

/**
 * Reads each list element of the edges list as an object and builds a Returns.Edge from it.
 */
internal object ReturnsCompanionInvokeEdgesClosure : ListReader<Returns.Edge> {
    override fun read(listItemReader: ListItemReader): Returns.Edge = listItemReader.a(ObjectReader<Returns.Edge> { reader ->
        Returns.Edge(reader)
    })
}
