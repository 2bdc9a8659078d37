package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds a Row1 through Row1.invoke for each list item.
 */
internal object TableDatum1RowReader : o.d<ProductSizeChart.Row1> {
    override fun read(reader: o): ProductSizeChart.Row1 {
        return ProductSizeChart.Row1.invoke(reader)
    }
}
