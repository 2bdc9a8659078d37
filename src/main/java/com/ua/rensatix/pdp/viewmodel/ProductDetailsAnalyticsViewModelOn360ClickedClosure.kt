package com.ua.rensatix.pdp.viewmodel

import com.ua.zenvenix.ecomm.dto.product.v2.Variant
import com.ua.rensatix.common.log.ProductDetail360Click
import io.reactivex.rxjava3.functions.Function

object ProductDetailsAnalyticsViewModelOn360ClickedClosure : Function<Variant, ProductDetail360Click> {
    override fun apply(variant: Variant): ProductDetail360Click {
        // Wraps the variant as the event for a 360 view click.
        return ProductDetail360Click(variant)
    }
}
