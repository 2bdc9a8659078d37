package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds each child table through ChildTable.invoke.
 */
internal object UnstableSizeChartChildTableReader : o.d<ProductSizeChart.ChildTable> {
    override fun read(reader: o): ProductSizeChart.ChildTable {
        return ProductSizeChart.ChildTable.invoke(reader)
    }
}
