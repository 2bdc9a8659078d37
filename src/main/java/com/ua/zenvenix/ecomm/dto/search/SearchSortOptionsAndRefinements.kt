package com.ua.zenvenix.ecomm.dto.search

/**
 * Both implementations carry identical fields, so callers can treat remote and local results the
 * same way.
 */
interface SearchSortOptionsAndRefinements {

    val totalCount: Int
    val sortOptions: List<SearchSortOption>
    val refinements: List<SearchRefinement>

    data class RemoteSearchSortOptionsAndRefinements(
            override val totalCount: Int,
            override val sortOptions: List<SearchSortOption>,
            override val refinements: List<SearchRefinement>) : SearchSortOptionsAndRefinements {

        // This empty companion gives extension functions a place to attach as static-style
        // factories.
        companion object
    }

    data class LocalSearchSortOptionsAndRefinements(
            override val totalCount: Int,
            override val sortOptions: List<SearchSortOption>,
            override val refinements: List<SearchRefinement>) : SearchSortOptionsAndRefinements
}
