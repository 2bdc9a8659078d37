package com.ua.zenvenix.ecomm.dto.search

/**
 * Empty Search Result object
 */
object NoResult : SearchResult() {
}
