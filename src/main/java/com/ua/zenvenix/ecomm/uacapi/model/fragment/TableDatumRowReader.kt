package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds a Row through Row.invoke for each list item.
 */
internal object TableDatumRowReader : o.d<ProductSizeChart.Row> {
    override fun read(reader: o): ProductSizeChart.Row {
        return ProductSizeChart.Row.invoke(reader)
    }
}
