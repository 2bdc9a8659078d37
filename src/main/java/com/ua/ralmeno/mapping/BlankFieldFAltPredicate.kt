package com.ua.ralmeno.mapping

import app.search.dto.ProductWrapper

/**
 * Same test as BlankFieldFPredicate: a missing variant or blank imageViewType gives true.
 */
internal object BlankFieldFAltPredicate : (ProductWrapper) -> Boolean {
    override fun invoke(productWrapper: ProductWrapper): Boolean =
        productWrapper.productVariant?.imageViewType.isNullOrBlank()
}
