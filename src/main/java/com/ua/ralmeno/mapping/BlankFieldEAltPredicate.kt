package com.ua.ralmeno.mapping

import app.search.dto.CIOProductVariationsDto

/**
 * Same test as BlankFieldEPredicate: a missing variant or blank imageRecipe gives true.
 */
internal object BlankFieldEAltPredicate : (CIOProductVariationsDto) -> Boolean {
    override fun invoke(productWrapper: CIOProductVariationsDto): Boolean =
        productWrapper.data?.imageRecipe.isNullOrBlank()
}
