package com.ua.zenvenix.ecomm.models

import com.ua.zenvenix.ecomm.dto.search.SearchSortOption

/**
 * What a product search asks for: a search term or a category, with the chosen sort option, the
 * refinements' filter state and a pre-filter (price ranges) applied before them.
 */
data class SearchInput(
    val value: Value,
    val sortOption: SearchSortOption?,
    val filterState: String?,
    val preFilterExpression: SearchPreFilterExpression? = null
) {
    sealed class Value {
        data class Term(val term: String) : Value()
        data class Category(val categoryId: String) : Value()
    }

    /** Matches products whose field lies within the values (a low and a high bound). */
    data class SearchFilterExpression(
        val field: String,
        val values: List<Int>
    )

    /** Matches products that meet any of the expressions. */
    data class SearchPreFilterExpression(
        val expressions: List<SearchFilterExpression>
    )
}
