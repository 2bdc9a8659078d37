package com.ua.rensatix.search.data

import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import com.ua.zenvenix.ecomm.dto.search.SearchResultV2
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.models.SearchInput
import com.ua.ralmeno.data.source.SearchDataSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

/**
 * Paging source keyed by a cursor string, where a null key loads the first page and a blank key
 * means there is nothing more to load.
 */
internal class ConstructorSearchPagingSource(
    private val constructorDataSource: SearchDataSource,
    private val scheduler: Scheduler,
    private val searchInput: SearchInput,
    private val customRefinements: List<CustomRefinementDTO>,
    private val getSearchSortOptionsAndRefinements: (SearchSortOptionsAndRefinements) -> Unit,
) : RxPagingSource<String, Product>() {

    override fun loadSingle(params: LoadParams<String>): Single<LoadResult<String, Product>> {
        Timber.d("ConstructorSearchPagingSource.loadSingle: `${params.key}`")
        // A blank key yields an empty page without further keys
        return if (params.key
                ?.isBlank()
                .takeIf { true == it } != null
        ) {
            val result = LoadResult.Page<String, Product>(
                data = emptyList(),
                nextKey = null,
                prevKey = null
            )
            Single.just(result)
        } else {
            // Each response also carries sort options and refinements, which are handed to the
            // callback before the page is built.
            constructorDataSource.searchProductsWithCursor(searchInput, params.key, customRefinements)
                .map { response ->
                    getSearchSortOptionsAndRefinements(response.second)
                    when (val searchResults= response.first) {
                        is SearchResultV2.None -> {
                            // The empty prevKey makes Paging request a prepend with a blank key,
                            // which the branch above answers with an empty terminal page.
                            val result = LoadResult.Page<String, Product>(
                                data = emptyList(),
                                prevKey = "",
                                nextKey = null
                            )
                            Timber.e(CIOSearchPagingThrowable("ConstructorSearchPagingSource.loadSingle: $searchResults"))
                            result
                        }
                        is SearchResultV2.Results -> {
                            LoadResult.Page<String, Product>(
                                data = searchResults.products,
                                nextKey = searchResults.pageInfo?.endCursor,
                                prevKey = null,
                            )
                        }
                        else -> LoadResult.Error<String, Product>(
                            CIOSearchPagingThrowable("ConstructorSearchPagingSource.loadSingle.error: $searchResults")
                        )
                    }
                }.onErrorReturn { exception ->
                    LoadResult.Error(exception)
                }
                .subscribeOn(scheduler)
        }
    }

    /**
     * Refresh restarts from the anchored page's prevKey, which is null for every page of results,
     * so a refresh reloads from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, Product>): String? =
        state.anchorPosition?.let {
            val page = state.closestPageToPosition(it)
            page?.prevKey
        }

    inner class CIOSearchPagingThrowable(override val message: String) : Throwable()

}
