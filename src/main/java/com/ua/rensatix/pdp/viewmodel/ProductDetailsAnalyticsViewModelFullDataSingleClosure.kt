package com.ua.rensatix.pdp.viewmodel

import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import com.ua.zenvenix.ecomm.dto.product.v2.Variant
import io.reactivex.rxjava3.functions.BiFunction

object ProductDetailsAnalyticsViewModelFullDataSingleClosure :
    BiFunction<ProductDetails, Variant, ProductDetailsAnalyticsViewModel.AnalyticsFullData> {
    override fun apply(productDetails: ProductDetails, variant: Variant): ProductDetailsAnalyticsViewModel.AnalyticsFullData {
        // Pairs product details with the variant; the order matches how other handlers destructure
        // this pair.
        return ProductDetailsAnalyticsViewModel.AnalyticsFullData(productDetails, variant)
    }
}
