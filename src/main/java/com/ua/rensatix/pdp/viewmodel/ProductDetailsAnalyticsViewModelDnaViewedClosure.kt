package com.ua.rensatix.pdp.viewmodel

import com.ua.zenvenix.ecomm.dto.product.v2.Variant
import com.ua.rensatix.common.log.ProductDetailDNAState
import io.reactivex.rxjava3.functions.Function

object ProductDetailsAnalyticsViewModelDnaViewedClosure : Function<Variant, ProductDetailDNAState> {
    override fun apply(variant: Variant): ProductDetailDNAState {
        // Wraps the variant as the state for the DNA-viewed event.
        return ProductDetailDNAState(variant)
    }
}
