package com.ua.ralmeno.mapping

import app.search.dto.ProductWrapper

/**
 * Same test as BlankFieldEPredicate: a missing variant or blank imageRecipe gives true.
 */
internal object BlankFieldEAltPredicate : (ProductWrapper) -> Boolean {
    override fun invoke(productWrapper: ProductWrapper): Boolean =
        productWrapper.productVariant?.imageRecipe.isNullOrBlank()
}
