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
 * Pages search results by cursor: the key is the cursor string, null means first page, blank means
 * no further pages.
 */
internal class ConstructorBrowsePagingSource(
    private val constructorDataSource: SearchDataSource,
    private val scheduler: Scheduler,
    private val searchInput: SearchInput,
    private val customRefinements: List<CustomRefinementDTO>,
    private val getSearchSortOptionsAndRefinements: (SearchSortOptionsAndRefinements) -> Unit
) : RxPagingSource<String, Product>() {

    override fun loadSingle(params: LoadParams<String>): Single<LoadResult<String, Product>> {
        val currentKey = params.key

        Timber.d("ConstructorBrowsePagingSource.loadSingle: `$currentKey`")

        // A blank key follows an empty (None) page, so there is nothing more to load.
        if (currentKey != null && currentKey.isBlank()) {
            return Single.just(LoadResult.Page(emptyList(), null, null))
        } else {
            return constructorDataSource.searchProducts(
                searchInput, currentKey, customRefinements
            ).map<LoadResult<String, Product>> {
                // Pushes the sort options and refinements on every loaded page, before the result
                // is inspected, so they update even when the page is empty or fails.
                getSearchSortOptionsAndRefinements(it.second)
                when (val result = it.first) {

                    is SearchResultV2.None -> {
                        Timber.e(CIOBrowsePagingThrowable("ConstructorBrowsePagingSource.loadSingle: $result"))
                        // The blank next key makes the following load return an empty final page
                        // instead of calling the source again.
                        LoadResult.Page(emptyList(), "", null)
                    }

                    is SearchResultV2.Results -> {
                        // A null endCursor ends paging; there is no previous key because loading
                        // only moves forward.
                        LoadResult.Page(
                            result.products,
                            null,
                            result.pageInfo?.endCursor
                        )
                    }

                    else -> {
                        // Any other result type becomes a paging error, so the UI can show a retry
                        // rather than silently stopping.
                        LoadResult.Error(
                            CIOBrowsePagingThrowable("ConstructorBrowsePagingSource.loadSingle.error: $result")
                        )
                    }
                }
            }.onErrorReturn { LoadResult.Error(it) }.subscribeOn(scheduler)
        }
    }

    /**
     * Reuses the closest page's prevKey; pages only load forward, so this is null and a refresh
     * starts again from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, Product>): String? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)

            anchorPage?.prevKey
        }
    }

    inner class CIOBrowsePagingThrowable(override val message: String) : Throwable()
}
