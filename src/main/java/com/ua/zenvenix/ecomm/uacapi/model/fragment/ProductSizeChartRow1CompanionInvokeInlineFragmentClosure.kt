package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Same dispatch as the Row closure, but for the Datum1 and Measurement1 variants.
 */
internal object ProductSizeChartRow1CompanionInvokeInlineFragmentClosure : o.a<ProductSizeChart.RowSizeChartRowDatum1> {
    override fun read(s: String?, reader: o): ProductSizeChart.RowSizeChartRowDatum1? {
        // The datum branch is checked first and wins if a name is listed in both sets. Unmatched
        // or null names give null.
        return when {
            ProductSizeChart.AsSizeChartRowDatum1.POSSIBLE_TYPES.contains(
                s
            ) -> ProductSizeChart.AsSizeChartRowDatum1.invoke(reader)
            ProductSizeChart.AsSizeChartRowMeasurement1.POSSIBLE_TYPES.contains(
                s
            )
            -> ProductSizeChart.AsSizeChartRowMeasurement1.invoke(reader)
            else -> null
        }
    }
}
