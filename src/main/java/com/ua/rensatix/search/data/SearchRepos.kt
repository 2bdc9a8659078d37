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
 * Search state is exposed as streams. The commands below return Completables, and their effects
 * show up through the observables.
 */
interface SearchRepos {
    val pagingDataObservable: Observable<PagingData<Product>>

    val sortOptionsAndRefinementsObservable: Observable<SearchSortOptionsAndRefinements>

    fun search(
        input: SearchInput,
        customRefinements: List<CustomRefinementDTO> = listOf(),
    ): Completable

    fun applyFilterState(
        filterState: String?,
        preFilterExpression: SearchInput.SearchPreFilterExpression? = null,
    ): Completable

    fun applySortOption(sortOption: SearchSortOption?): Completable

    /**
     * Resets both sort and filter in a single call.
     */
    fun clearSortOptionAndFilterState(): Completable

    fun clear(): Completable
}
