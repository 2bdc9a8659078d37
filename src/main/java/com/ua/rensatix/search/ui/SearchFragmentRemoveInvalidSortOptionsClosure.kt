package com.ua.rensatix.search.ui

import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionDTO
import com.ua.rensatix.common.util.SortOrderEnum

/**
 * True for sort options without an id or whose id matches none of the known sort orders.
 */
internal object SearchFragmentRemoveInvalidSortOptionsClosure : (SearchSortOptionDTO) -> Boolean {
    /**
     * Returns true for an option that should be removed. A null id is always removed. Any other id
     * is kept only if it matches the server id of one of the five listed sort orders. A server
     * option whose id is not on this list is removed until it is added here.
     */
    override fun invoke(sortOrder: SearchSortOptionDTO): Boolean =
        sortOrder.id == null || (
            sortOrder.id != SortOrderEnum.BEST_SELLING.idFromServer &&
                sortOrder.id != SortOrderEnum.PRICE_HIGH_TO_LOW.idFromServer &&
                sortOrder.id != SortOrderEnum.PRICE_LOW_TO_HIGH.idFromServer &&
                sortOrder.id != SortOrderEnum.HIGHEST_RATED.idFromServer &&
                sortOrder.id != SortOrderEnum.NEWEST.idFromServer
            )
}
