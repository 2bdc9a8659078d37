package com.ua.rensatix.pdp.viewmodel

import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import io.reactivex.rxjava3.functions.Function

internal object ProductDetailsViewModelOrderableStyleCodesObservableClosure : Function<ProductDetails, List<String>> {
    /**
     * Excludes the current style, then dedupes; an empty look list gives an empty list.
     */
    override fun apply(productDetails: ProductDetails): List<String> = productDetails.shopTheLookStyleCode.asSequence()
            .filter { it.styleCode != productDetails.style }
            .map { it.styleCode }
            .distinct()
            .toList()
}
