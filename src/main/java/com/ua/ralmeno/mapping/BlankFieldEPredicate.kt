package com.ua.ralmeno.mapping

import app.search.dto.ProductWrapper

/**
 * True when the variant is missing or its imageRecipe is null, empty or whitespace.
 */
internal object BlankFieldEPredicate : (ProductWrapper) -> Boolean {
    override fun invoke(productWrapper: ProductWrapper): Boolean =
        productWrapper.productVariant?.imageRecipe.isNullOrBlank()
}
