package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UnstableSizeChartsQueryRowCompanionInvokeInlineFragmentClosure : o.a<UnstableSizeChartsQuery.RowSizeChartRowDatum> {
    override fun read(
        typeName: String,
        reader: o
    ): UnstableSizeChartsQuery.RowSizeChartRowDatum? {
        // A type name matching neither fragment's POSSIBLE_TYPES yields null, so unknown row kinds
        // are dropped instead of failing the read.
        return if (typeName in UnstableSizeChartsQuery.AsSizeChartRowDatum.Companion.POSSIBLE_TYPES) {
            // Datum fragment is tested first; if a type name sits in both sets, it is read as a
            // datum.
            UnstableSizeChartsQuery.AsSizeChartRowDatum.invoke(reader)
        } else if (typeName in UnstableSizeChartsQuery.AsSizeChartRowMeasurement.Companion.POSSIBLE_TYPES) {
            UnstableSizeChartsQuery.AsSizeChartRowMeasurement.invoke(reader)
        } else {
            null
        }
    }
}
