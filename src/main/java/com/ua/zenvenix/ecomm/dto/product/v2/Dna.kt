package com.ua.zenvenix.ecomm.dto.product.v2

/**
 * Only sizeCallOutMessage has no default, so callers must always pass it, even as null.
 */
data class Dna(
    val dna: List<String> = listOf(),
    val specs: List<String> = listOf(),
    val fitAndCare: List<String> = listOf(),
    val sizeCallOutMessage: String?
) {

    companion object
}
