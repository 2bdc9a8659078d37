package com.ua.ralmeno.mapping

import app.search.dto.CIOProductVariationsDto

/**
 * Same test as BlankFieldDPredicate: a missing variant or blank imageFileName gives true.
 */
internal object BlankFieldDAltPredicate : (CIOProductVariationsDto) -> Boolean {
    override fun invoke(productWrapper: CIOProductVariationsDto): Boolean =
        productWrapper.data?.imageFileName.isNullOrBlank()
}
