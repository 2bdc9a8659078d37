package com.ua.rensatix.search.data

import androidx.paging.PagingData
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import com.ua.zenvenix.ecomm.dto.search.SearchSortOption
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.models.SearchInput
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import com.ua.ralmeno.data.source.SearchDataSource
import com.ua.ralmeno.data.source.SearchDataSourceImpl
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

internal class ConstructorBrowseDataDomainImpl(
    internal val searchRepos: SearchRepos,
    private val browseFacetsRepos: SearchDataSource = SearchDataSourceImpl,
    customerRepos: CustomerRepos = CustomerRepositoryProvider.instance,
    internal val scheduler: Scheduler = Schedulers.computation()
) : SearchDataDomain {

    /**
     * Written on each combined customer and paging emission, and read when a filter state is
     * applied.
     */
    internal val customerGroups = AtomicReference<List<String>?>(null)

    override val pagingDataObservable: Observable<PagingData<Product>> by lazy(
        ConstructorBrowseDataDomainImplPagingDataObservableClosure2(customerRepos, this)
    )

    override val sortOptionsAndRefinementsObservable: Observable<SearchSortOptionsAndRefinements> =
        searchRepos.sortOptionsAndRefinementsObservable
            .subscribeOn(scheduler)
            .doOnNext(ConstructorBrowseDataDomainImplSortOptionsAndRefinementsObservableClosure)
            .doOnError(ConstructorBrowseDataDomainImplSortOptionsAndRefinementsObservableClosure2)

    // One price filter per customer group, followed by the sale price filter.
    private fun getConstructorPreFilterExpression(
        customerGroups: List<String>,
        prices: SelectedPrices
    ): SearchInput.SearchPreFilterExpression {
        // Each group gets its own "Price <group>" field with the same low and high bounds.
        val expressions = customerGroups.map {
            SearchInput.SearchFilterExpression(
                name = "Price $it",
                range = listOf(prices.low, prices.high)
            )
        }

        return SearchInput.SearchPreFilterExpression(
            or = expressions + SearchInput.SearchFilterExpression(
                name = "salePriceLow",
                range = listOf(prices.low, prices.high)
            )
        )
    }


    private fun getFilterRefinementPrices(
        filterMap: Map<String, List<String>>
    ): SelectedPrices? {
        val salePriceFilter = filterMap["salePriceLow"]
        if (salePriceFilter != null) {
            // Only the last value listed under salePriceLow is parsed; splitting on double quotes
            // leaves the two bounds as separate pieces and drops text that is not a number or an
            // infinity.
            return salePriceFilter.last()
                .split("\"")
                .mapNotNull {
                    // Open-ended bounds (-inf / inf) map to 0 and 9999.
                    when {
                        // The "-inf" check must come before "inf", since "-inf" also contains
                        // "inf".
                        it.contains("-inf") -> 0
                        it.contains("inf") -> 9999
                        else -> it.toIntOrNull()
                    }
                }
                .let {
                    // Anything other than exactly two bounds, such as one bound or three numbers,
                    // gives null, so no pre-filter is built.
                    if (it.size == 2) {
                        SelectedPrices(it[0], it[1])
                    } else {
                        null
                    }
                }
        }
        return null
    }

    /**
     * Splits "a=1|a=2|b=3" into a=[1, 2] and b=[3]; exact duplicate filters are dropped first, and
     * a filter without "=" maps its whole text to itself.
     */
    private fun getFiltersMap(filterState: String): MutableMap<String, MutableList<String>> {
        val map = mutableMapOf<String, MutableList<String>>()
        filterState
            .split("|")
            .distinct()
            .forEach { filter ->
                val key = filter.substringBefore("=")
                map.getOrPut(key) { mutableListOf() }.add(filter.substringAfter("="))
            }
        return map
    }

    override fun applyFilterState(filterState: String?): Completable {
        var preFilterExpression: SearchInput.SearchPreFilterExpression? = null

        // The groups are stored by the paging stream, so before its first emission this is null
        // and no price pre-filter is applied.
        val groups = customerGroups.get()

        // A pre-filter needs both a filter state and at least one known customer group; a null or
        // empty group list sends the filter state through unchanged.
        if (groups?.isEmpty() == false && filterState != null) {
            val filters = getFiltersMap(filterState)

            val filterRefinementPrices = getFilterRefinementPrices(filters)

            if (filterRefinementPrices != null) {
                preFilterExpression = getConstructorPreFilterExpression(groups, filterRefinementPrices)
            }
        }

        return searchRepos.applyFilterState(filterState, preFilterExpression)
            .doOnSubscribe {
                Timber.d("ConstructorBrowseDataDomainImpl.applyFilterState: filterState:$filterState, preFilterExpression:$preFilterExpression")
            }
            .doOnError {
                Timber.e(it, "ConstructorBrowseDataDomainImpl.applyFilterState: filterState:$filterState, preFilterExpression:$preFilterExpression")
            }
    }

    override fun applySortOption(sortOption: SearchSortOption?): Completable =
        searchRepos.applySortOption(sortOption)

    override fun clear(): Completable = searchRepos.clear()

    override fun clearSortOptionAndFilterState(): Completable =
        searchRepos.clearSortOptionAndFilterState()

    override fun doSearch(
        input: SearchInput,
        customRefinements: List<CustomRefinementDTO>,
    ): Completable = browseFacetsRepos.getSearchFacets()
        .flatMapCompletable { facets ->
            val mapped = if (customRefinements.isEmpty()) {
                emptyList()
            } else {
                // Refinements whose attribute has no matching facet, or whose facet title is
                // blank, are dropped; the rest are renamed to the facet title.
                customRefinements.mapNotNull {
                    facets.firstOrNull { facet ->
                        facet.uaId == it.attributeId
                    }?.uaDisplayName?.let { facetTitle ->
                        if (facetTitle.isBlank()) {
                            null
                        } else {
                            CustomRefinementDTO(
                                facetTitle,
                                it.values
                            )
                        }
                    }
                }
            }
            // The search runs only after facets arrive, so a failing facets call fails the search.
            searchRepos.search(input, mapped)
        }
        .subscribeOn(scheduler)

    private data class SelectedPrices(
        val low: Int,
        val high: Int
    )
}
