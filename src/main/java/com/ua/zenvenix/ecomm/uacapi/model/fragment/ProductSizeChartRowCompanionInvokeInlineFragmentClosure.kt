package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Picks the concrete row type from the type name s.
 */
internal object ProductSizeChartRowCompanionInvokeInlineFragmentClosure : o.a<ProductSizeChart.RowSizeChartRowDatum> {
    override fun read(s: String?, reader: o): ProductSizeChart.RowSizeChartRowDatum? {
        // If a name is in both POSSIBLE_TYPES sets, this first branch wins, so reordering the
        // branches changes the result.
        return when {
            ProductSizeChart.AsSizeChartRowDatum.POSSIBLE_TYPES.contains(
                s
            ) -> ProductSizeChart.AsSizeChartRowDatum.invoke(reader)
            // An unknown or null type name falls through to null instead of throwing, so
            // unexpected types are dropped.
            ProductSizeChart.AsSizeChartRowMeasurement.POSSIBLE_TYPES.contains(
                s
            )
            -> ProductSizeChart.AsSizeChartRowMeasurement.invoke(reader)
            else -> null
        }
    }
}
