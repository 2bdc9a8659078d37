package com.ua.zenvenix.ecomm.dto.common

/**
 * Cursors are non-null even when there is no previous or next page.
 */
data class PageInfoDTO(
    val startCursor: String,
    val endCursor: String,
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean
) {
    companion object
}
