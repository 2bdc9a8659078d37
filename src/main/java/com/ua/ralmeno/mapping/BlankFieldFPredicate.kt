package com.ua.ralmeno.mapping

import app.search.dto.ProductWrapper

/**
 * True when the variant is missing or its imageViewType is null, empty or whitespace.
 */
internal object BlankFieldFPredicate : (ProductWrapper) -> Boolean {
    override fun invoke(productWrapper: ProductWrapper): Boolean =
        productWrapper.productVariant?.imageViewType.isNullOrBlank()
}
