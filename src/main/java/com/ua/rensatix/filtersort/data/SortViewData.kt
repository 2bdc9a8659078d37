/*
 * Sort rows for the adapter: a single Header object, then Items that expose the option's id,
 * label, order and selected flag, read live from the wrapped SearchSortOption.
 */
package com.ua.rensatix.filtersort.data

import com.ua.zenvenix.ecomm.dto.search.SearchSortOption

/**
 * The rows of the sort list: a header, then one item for each sort option.
 */
sealed interface SortViewData {

    object Header : SortViewData

    data class Item(val option: SearchSortOption) : SortViewData {
        val id: String get() = option.id
        val label: String get() = option.label
        val order: String get() = option.order
        val selected: Boolean get() = option.selected
    }
}
