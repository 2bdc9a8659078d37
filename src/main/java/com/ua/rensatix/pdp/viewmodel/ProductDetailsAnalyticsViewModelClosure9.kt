package com.ua.rensatix.pdp.viewmodel

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.ua.zenvenix.ecomm.dto.product.v2.Variant
import io.reactivex.rxjava3.functions.Function

object ProductDetailsAnalyticsViewModelClosure9 : Function<Variant, Bundle> {
    override fun apply(it: Variant): Bundle {
        val bundle = Bundle()
        // The item id is the style code, not the SKU, so all sizes of a style share one id.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, it.styleCode)
        // Marks the content as a product detail page.
        bundle.putString("content_type", "PDP")
        return bundle
    }
}
