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
 * Every method forwards straight to searchRepos and adds no threading, caching or state of its
 * own.
 */
internal class UacapiSearchDataDomainImpl(
    private val searchRepos: SearchRepos,
) : SearchDataDomain {

    override val sortOptionsAndRefinementsObservable: Observable<SearchSortOptionsAndRefinements>
        get() = searchRepos.sortOptionsAndRefinementsObservable

    override val pagingDataObservable: Observable<PagingData<Product>>
        get() = searchRepos.pagingDataObservable

    override fun applyFilterState(filterState: String?): Completable {
        return searchRepos.applyFilterState(filterState)
    }

    override fun applySortOption(sortOption: SearchSortOption?): Completable {
        return searchRepos.applySortOption(sortOption)
    }

    override fun clearSortOptionAndFilterState(): Completable {
        return searchRepos.clearSortOptionAndFilterState()
    }

    /**
     * The returned Completable only signals completion. Results reach callers through the
     * sort/refinement and paging observables.
     */
    override fun doSearch(
        input: SearchInput,
        customRefinements: List<CustomRefinementDTO>
    ): Completable {
        return searchRepos.search(
            input = input,
            customRefinements = customRefinements
        )
    }

    /**
     * This clears the repository's published results; the observables stay the same instances.
     */
    override fun clear(): Completable {
        return searchRepos.clear()
    }
}
