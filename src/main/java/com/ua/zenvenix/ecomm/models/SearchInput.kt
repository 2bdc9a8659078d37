/*
 * A product search request. UacapiImpl reads its value as either a term or a category, along with
 * the filter state and the sort option's id.
 */
package com.ua.zenvenix.ecomm.models

import com.ua.zenvenix.ecomm.dto.search.SearchSortOption

/**
 * What a product search asks for: a term or a category, with the filter state, sort option and
 * price pre-filter of the page being shown.
 */
data class SearchInput(
    val value: Value,
    val filterState: String?,
    val sortOption: SearchSortOption?,
    val preFilterExpression: SearchPreFilterExpression? = null,
) {
    /**
     * A search goes by term or by category, never both at once.
     */
    sealed interface Value {
        data class Term(val term: String) : Value
        data class Category(val categoryId: String) : Value
    }

    data class SearchFilterExpression(val name: String, val range: List<Int>)

    data class SearchPreFilterExpression(val or: List<SearchFilterExpression>)
}
