package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds each list item through TableDatum1.invoke, so list entries are parsed the same way as a
 * single table datum.
 */
internal object ChildTableTableDatumReader : o.d<ProductSizeChart.TableDatum1> {
    override fun read(reader: o): ProductSizeChart.TableDatum1 {
        return ProductSizeChart.TableDatum1.invoke(reader)
    }
}
