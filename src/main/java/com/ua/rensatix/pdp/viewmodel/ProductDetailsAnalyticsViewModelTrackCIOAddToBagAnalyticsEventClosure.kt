package com.ua.rensatix.pdp.viewmodel

import app.search.dto.AddToBagAnalyticsDto
import io.reactivex.rxjava3.functions.Function
import kotlin.math.min

internal object ProductDetailsAnalyticsViewModelTrackCIOAddToBagAnalyticsEventClosure : Function<ProductDetailsAnalyticsViewModel.AnalyticsFullData, AddToBagAnalyticsDto> {
    /**
     * Builds the bag analytics payload from product name and the chosen variant.
     */
    override fun apply(data: ProductDetailsAnalyticsViewModel.AnalyticsFullData): AddToBagAnalyticsDto {
        val (details, variant) = data
        return AddToBagAnalyticsDto(
                details.name,
                variant.styleCode,
                variant.sku,
                min(variant.salePrice, variant.listPrice)
        )
    }
}
