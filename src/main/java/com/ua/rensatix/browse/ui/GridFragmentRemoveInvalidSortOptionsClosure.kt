package com.ua.rensatix.browse.ui

import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionDTO
import com.ua.rensatix.common.util.SortOrderEnum

import java.util.function.Predicate

/**
 * Returns true for options to remove. Only the five known sort order ids survive, and a null id is
 * always removed.
 */
internal object GridFragmentRemoveInvalidSortOptionsClosure : Predicate<SearchSortOptionDTO> {
    override fun test(sortOrder: SearchSortOptionDTO) =
        sortOrder.id == null ||
            sortOrder.id != SortOrderEnum.BEST_SELLING.idFromServer &&
            sortOrder.id != SortOrderEnum.PRICE_HIGH_TO_LOW.idFromServer &&
            sortOrder.id != SortOrderEnum.PRICE_LOW_TO_HIGH.idFromServer &&
            sortOrder.id != SortOrderEnum.HIGHEST_RATED.idFromServer &&
            sortOrder.id != SortOrderEnum.NEWEST.idFromServer
}
