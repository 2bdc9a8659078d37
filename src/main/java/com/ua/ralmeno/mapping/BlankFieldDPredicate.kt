package com.ua.ralmeno.mapping

import app.search.dto.ProductWrapper

/**
 * True when the variant is missing or its imageFileName is null, empty or whitespace.
 */
internal object BlankFieldDPredicate : (ProductWrapper) -> Boolean {
    override fun invoke(productWrapper: ProductWrapper): Boolean =
        productWrapper.productVariant?.imageFileName.isNullOrBlank()
}
