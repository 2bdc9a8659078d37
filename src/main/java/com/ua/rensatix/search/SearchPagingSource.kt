package com.ua.rensatix.search

import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import com.ua.zenvenix.ecomm.dto.search.SearchResultV2
import com.ua.zenvenix.ecomm.models.SearchInput
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class SearchPagingSource(
    private val uacapi: Uacapi,
    private val scheduler: Scheduler,
    private val searchInput: SearchInput,
    private val customRefinements: List<CustomRefinementDTO>
) : RxPagingSource<String, Product>() {

    override fun loadSingle(params: LoadParams<String>): Single<LoadResult<String, Product>> {

        Timber.d("SearchPagingSource.loadSingle: `${params.key}`")
        // A blank key yields an empty terminal page; a null key (first load) falls to the else
        // branch like any non-blank cursor.
        return when (params.key?.isBlank()) {
            true -> Single.just(
                LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = null
                )
            )
            else -> uacapi.getSearchResultsV3(
                searchInput,
                params.key.orEmpty(),
                customRefinements
            )
                .map<LoadResult<String, Product>> {
                    when (it) {
                        is SearchResultV2.Results -> {
                            // Paging is forward only; a null endCursor ends the list.
                            LoadResult.Page(
                                data = it.products,
                                prevKey = null,
                                nextKey = it.pageInfo?.endCursor
                            )
                        }
                        is SearchResultV2.None -> {
                            // No matches ends the list with an empty page.
                            LoadResult.Page<String, Product>(
                                data = emptyList(),
                                prevKey = null,
                                nextKey = null
                            )
                        }
                    }
                }
                .onErrorReturn {
                    // Network failures become an Error result so the stream never terminates with
                    // onError.
                    LoadResult.Error(it)
                }
                .subscribeOn(scheduler)
        }
    }

    /**
     * Reloads from the nearest page's prevKey, which is always null here, so a refresh starts
     * again from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, Product>): String? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { page -> page.prevKey }
        }
    }
}
