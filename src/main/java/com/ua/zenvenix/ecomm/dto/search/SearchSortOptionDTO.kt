package com.ua.zenvenix.ecomm.dto.search

/**
 * id and label may be null here, unlike SearchSortOption, so mapping must handle missing values.
 */
data class SearchSortOptionDTO(
        val id: String?,
        val label: String?,
        var selected: Boolean
)
