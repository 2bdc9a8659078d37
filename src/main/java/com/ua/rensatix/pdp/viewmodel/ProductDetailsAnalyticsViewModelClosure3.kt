package com.ua.rensatix.pdp.viewmodel

import com.ua.rensatix.common.log.ProductDetailState
import io.reactivex.rxjava3.functions.Function3

object ProductDetailsAnalyticsViewModelClosure3 :
    Function3<ProductDetailsAnalyticsViewModel.AnalyticsFullData, Boolean, List<String>, ProductDetailState> {
    override fun apply(
        analyticsFullData: ProductDetailsAnalyticsViewModel.AnalyticsFullData,
        isFavorite: Boolean,
        elevatedContentList: List<String>
    ): ProductDetailState {
        // Destructures by component order: first is product details, second is the selected
        // variant.
        val (productDetails, variant) = analyticsFullData
        // Elevated means the variant's style code is in the list; an empty list marks nothing
        // elevated.
        val isElevated = elevatedContentList.contains(variant.styleCode)
        return ProductDetailState.Builder(variant, isFavorite, productDetails, isElevated).build()
    }
}
