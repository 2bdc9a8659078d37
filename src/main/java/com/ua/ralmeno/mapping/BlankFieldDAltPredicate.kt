package com.ua.ralmeno.mapping

import app.search.dto.ProductWrapper

/**
 * Same test as BlankFieldDPredicate: a missing variant or blank imageFileName gives true.
 */
internal object BlankFieldDAltPredicate : (ProductWrapper) -> Boolean {
    override fun invoke(productWrapper: ProductWrapper): Boolean =
        productWrapper.productVariant?.imageFileName.isNullOrBlank()
}
