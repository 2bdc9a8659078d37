package com.ua.rensatix.search.data

import androidx.paging.PagingData
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import com.ua.zenvenix.ecomm.dto.search.SearchSortOption
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.models.SearchInput
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Search state (input, sort option, filter state) and the streams derived from it. Mutating calls
 * return Completable so callers can sequence them.
 */
interface SearchDataDomain {
    fun doSearch(
        input: SearchInput,
        customRefinements: List<CustomRefinementDTO> = emptyList(),
    ): Completable

    fun applySortOption(sortOption: SearchSortOption?): Completable

    fun applyFilterState(filterState: String?): Completable

    fun clearSortOptionAndFilterState(): Completable

    /**
     * Separate from clearSortOptionAndFilterState, which resets only sorting and filtering.
     */
    fun clear(): Completable

    val pagingDataObservable: Observable<PagingData<Product>>

    val sortOptionsAndRefinementsObservable: Observable<SearchSortOptionsAndRefinements>
}
