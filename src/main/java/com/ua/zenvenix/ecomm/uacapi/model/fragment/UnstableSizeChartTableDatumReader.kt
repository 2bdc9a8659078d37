package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds each table datum through TableDatum.invoke.
 */
internal object UnstableSizeChartTableDatumReader : o.d<ProductSizeChart.TableDatum> {
    override fun read(reader: o): ProductSizeChart.TableDatum {
        return ProductSizeChart.TableDatum.invoke(reader)
    }
}
