package com.ua.rensatix.customer.viewmodel

import com.bazaarvoice.bvandroidsdk.ProductStatistics
import io.reactivex.rxjava3.functions.Function

internal class OrderDetailViewModelGetWriteReviewAnalyticDataClosure(private val styleCode: String) :
    Function<List<ProductStatistics>, ProductStatistics> {
    /**
     * Throws NoSuchElementException when no statistics entry has this style code; the first match
     * wins on duplicates.
     */
    override fun apply(list: List<ProductStatistics>): ProductStatistics =
        list.first { it.productId == styleCode }
}
