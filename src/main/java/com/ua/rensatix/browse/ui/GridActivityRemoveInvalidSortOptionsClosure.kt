package com.ua.rensatix.browse.ui

import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionDTO
import com.ua.rensatix.common.util.SortOrderEnum

import java.util.function.Predicate

/**
 * Returns true for options to drop. An option is kept only when its id matches one of the five
 * supported sort orders. A null id is always dropped.
 */
internal object GridActivityRemoveInvalidSortOptionsClosure : Predicate<SearchSortOptionDTO> {
    override fun test(sortOrder: SearchSortOptionDTO) =
        sortOrder.id == null ||
            sortOrder.id != SortOrderEnum.BEST_SELLING.idFromServer &&
            sortOrder.id != SortOrderEnum.PRICE_HIGH_TO_LOW.idFromServer &&
            sortOrder.id != SortOrderEnum.PRICE_LOW_TO_HIGH.idFromServer &&
            sortOrder.id != SortOrderEnum.HIGHEST_RATED.idFromServer &&
            sortOrder.id != SortOrderEnum.NEWEST.idFromServer
}
