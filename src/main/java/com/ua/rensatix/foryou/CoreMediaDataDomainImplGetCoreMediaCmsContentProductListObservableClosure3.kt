package com.ua.rensatix.foryou

import com.ua.zenvenix.ecomm.dto.product.ProductSummaryDTO
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class CoreMediaDataDomainImplGetCoreMediaCmsContentProductListObservableClosure3(
    private val uacapi: Uacapi
) : Function<List<String>, Single<List<ProductSummaryDTO>>> {

    /**
     * Turns style codes into product summaries with a single Uacapi lookup; the list is passed
     * through as given, including when empty.
     */
    override fun apply(styleCodes: List<String>): Single<List<ProductSummaryDTO>> =
        uacapi.getProductSummaryListByStyleCodes(
            styleCodes
        ).map { it.filterNotNull() }
}
