package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UnstableSizeChartsQueryRow1CompanionInvokeInlineFragmentClosure : o.a<UnstableSizeChartsQuery.RowSizeChartRowDatum1> {
    override fun read(
        typeName: String,
        reader: o
    ): UnstableSizeChartsQuery.RowSizeChartRowDatum1? {
        // Unmatched type names return null rather than throwing, so new row kinds skip this
        // fragment silently.
        return if (typeName in UnstableSizeChartsQuery.AsSizeChartRowDatum1.Companion.POSSIBLE_TYPES) {
            // Order matters: a type name in both POSSIBLE_TYPES sets resolves to the datum
            // fragment.
            UnstableSizeChartsQuery.AsSizeChartRowDatum1.invoke(reader)
        } else if (typeName in UnstableSizeChartsQuery.AsSizeChartRowMeasurement1.Companion.POSSIBLE_TYPES) {
            UnstableSizeChartsQuery.AsSizeChartRowMeasurement1.invoke(reader)
        } else {
            null
        }
    }
}
