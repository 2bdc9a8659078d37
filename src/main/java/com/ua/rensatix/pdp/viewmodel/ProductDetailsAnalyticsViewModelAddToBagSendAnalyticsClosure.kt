package com.ua.rensatix.pdp.viewmodel

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.functions.Function
import java.util.Currency
import kotlin.math.min

object ProductDetailsAnalyticsViewModelAddToBagSendAnalyticsClosure :
    Function<ProductDetailsAnalyticsViewModel.AnalyticsFullData, Bundle> {
    override fun apply(analyticsFullData: ProductDetailsAnalyticsViewModel.AnalyticsFullData): Bundle {
        val (productDetails, variant) = analyticsFullData
        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.PRICE,
            min(variant.salePrice, variant.listPrice).toString()
        )
        bundle.putString(
            FirebaseAnalytics.Param.CURRENCY,
            Currency.getInstance(productDetails.currency).currencyCode
        )
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, productDetails.name)
        bundle.putString(
            FirebaseAnalytics.Param.ITEM_CATEGORY,
            productDetails.categoryName
        )
        // Unlike the page-view bundle, the item id here is the variant SKU.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, variant.sku)
        return bundle
    }
}
