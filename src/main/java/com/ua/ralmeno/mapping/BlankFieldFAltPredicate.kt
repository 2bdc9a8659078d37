package com.ua.ralmeno.mapping

import app.search.dto.CIOProductVariationsDto

/**
 * Same test as BlankFieldFPredicate: a missing variant or blank imageViewType gives true.
 */
internal object BlankFieldFAltPredicate : (CIOProductVariationsDto) -> Boolean {
    override fun invoke(productWrapper: CIOProductVariationsDto): Boolean =
        productWrapper.data?.imageViewType.isNullOrBlank()
}
