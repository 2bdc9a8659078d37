package com.ua.rensatix.pdp.viewmodel

import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import io.reactivex.rxjava3.functions.Function

internal object ProductDetailsViewModelOrderableStyleCodesObservableClosure3 : Function<List<ProductDTO>, List<String>> {
    /**
     * Keeps orderable products only and drops any with a null style code.
     */
    override fun apply(products: List<ProductDTO>): List<String> = products.asSequence()
            .filter { it.orderable }
            .mapNotNull { it.styleCode }
            .toList()
}
