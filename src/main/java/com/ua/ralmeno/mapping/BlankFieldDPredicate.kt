package com.ua.ralmeno.mapping

import app.search.dto.CIOProductVariationsDto

/**
 * True when the variant is missing or its imageFileName is null, empty or whitespace.
 */
internal object BlankFieldDPredicate : (CIOProductVariationsDto) -> Boolean {
    override fun invoke(productWrapper: CIOProductVariationsDto): Boolean =
        productWrapper.data?.imageFileName.isNullOrBlank()
}
