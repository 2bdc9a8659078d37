package com.ua.zenvenix.ecomm.dto.search

/**
 * Final result after calling search API.
 * NoResult: the search resulted in no product data being returned
 */
sealed class SearchResult
