package com.ua.rensatix.pdp.viewmodel

import com.ua.zenvenix.ecomm.dto.product.OutfitDTO
import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import io.reactivex.rxjava3.functions.Function

internal object ProductDetailsViewModelRecommendedStyleCodesObservableClosure : Function<ProductDetails, Map<String, List<OutfitDTO>>> {
    /**
     * Groups look entries by parent color code, keeping their order; an empty input yields an
     * empty map.
     */
    override fun apply(productDetails: ProductDetails): Map<String, List<OutfitDTO>> = productDetails.shopTheLookStyleCode.groupBy { it.parentColorCode }
}
