package com.ua.ralmeno.mapping

import app.search.dto.CIOProductVariationsDto

/**
 * True when the variant is missing or its imageRecipe is null, empty or whitespace.
 */
internal object BlankFieldEPredicate : (CIOProductVariationsDto) -> Boolean {
    override fun invoke(productWrapper: CIOProductVariationsDto): Boolean =
        productWrapper.data?.imageRecipe.isNullOrBlank()
}
