package com.ua.ralmeno.mapping

import app.search.dto.CIOProductVariationsDto

/**
 * True when the variant is missing or its imageViewType is null, empty or whitespace.
 */
internal object BlankFieldFPredicate : (CIOProductVariationsDto) -> Boolean {
    override fun invoke(productWrapper: CIOProductVariationsDto): Boolean =
        productWrapper.data?.imageViewType.isNullOrBlank()
}
