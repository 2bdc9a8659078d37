package com.ua.rensatix.pdp.viewmodel

import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class ProductDetailsViewModelOrderableStyleCodesObservableClosure2(private val uacapi: Uacapi) : Function<List<String>, Single<List<ProductDTO>>> {
    /**
     * Fetches products for the given style codes; the returned stream carries their product
     * records.
     */
    override fun apply(styleCodes: List<String>): Single<List<ProductDTO>> = uacapi.getProductListByStyleCodes(styleCodes).map { it.filterNotNull() }
}
