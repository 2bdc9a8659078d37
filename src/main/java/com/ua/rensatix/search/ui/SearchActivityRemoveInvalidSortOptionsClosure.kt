package com.ua.rensatix.search.ui

import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionDTO
import com.ua.rensatix.common.util.SortOrderEnum

import java.util.function.Predicate

/**
 * Matches sort options whose id is missing or is none of Best Selling, Highest to Lowest,
 * Lowest to Highest, Highest Rating and Newest.
 */
internal object SearchActivityRemoveInvalidSortOptionsClosure: Predicate<SearchSortOptionDTO> {
    /**
     * True means the option should be dropped; for example an option with a null id, or one
     * matching none of the five known server ids, passes the test.
     */
    override fun test(sortOrder: SearchSortOptionDTO): Boolean {

        // The null check comes first so that a null id is always treated as unsupported, even
        // though the equality checks alone could never match it.
        return !(sortOrder.id != null &&
                (sortOrder.id == SortOrderEnum.BEST_SELLING.idFromServer
                        || sortOrder.id == SortOrderEnum.PRICE_HIGH_TO_LOW.idFromServer
                        || sortOrder.id == SortOrderEnum.PRICE_LOW_TO_HIGH.idFromServer
                        || sortOrder.id == SortOrderEnum.HIGHEST_RATED.idFromServer
                        || sortOrder.id == SortOrderEnum.NEWEST.idFromServer))
    }

}
