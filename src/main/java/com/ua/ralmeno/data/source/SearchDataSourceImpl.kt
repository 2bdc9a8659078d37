package com.ua.ralmeno.data.source

import app.search.dto.AddToBagAnalyticsDto
import app.search.dto.FacetDataDto
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.models.SearchInput
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * A single shared instance; every call is handed straight to one remote source built once when the
 * object is first used.
 */
object SearchDataSourceImpl : SearchDataSource {

    /**
     * Created once per process and reused by all callers, so any state it keeps is shared.
     */
    private val repository = ConstructorSearchRemoteDataSourceImpl()

    override fun trackSearchTermInput(searchTerm: String, inputFieldText: String) =
        repository.trackSearchTermInput(searchTerm = searchTerm, inputFieldText = inputFieldText)

    override fun getSearchSuggestions(searchTerm: String): Single<List<String>> =
        repository.getSearchSuggestions(searchTerm)

    override fun searchProducts(
        input: SearchInput,
        cursor: String?,
        customRefinements: List<CustomRefinementDTO>,
    ) = repository.searchProducts(
        input,
        cursor,
        customRefinements,
    )

    override fun searchProductsWithCursor(
        input: SearchInput,
        cursor: String?,
        customRefinements: List<CustomRefinementDTO>,
    ) = repository.searchProductsWithCursor(
        input,
        cursor,
        customRefinements,
    )

    override fun getSearchFacets(): Single<List<FacetDataDto>> =
        repository.getSearchFacets()

    override fun setCustomerUserId(userId: String): Completable =
        repository.setCustomerUserId(userId)

    override fun trackAddToBag(bagAnalyticsDto: AddToBagAnalyticsDto) =
        repository.trackAddToBag(bagAnalyticsDto = bagAnalyticsDto)

    /**
     * Block bodies here return Unit explicitly, while the expression-bodied track methods above
     * take whatever type the repository call returns.
     */
    override fun trackAutocompleteSuggestionSelection(searchTerm: String, inputFieldText: String) {
        repository.trackAutocompleteSuggestionSelection(searchTerm, inputFieldText)
    }

    override fun trackBrowseResultClick(filterValue: String, productId: String, productPosition: Int) {
        repository.trackBrowseResultClick(filterValue, productId, productPosition)
    }

    override fun trackBrowseResultsLoaded(filterValue: String, resultCount: Int) {
        repository.trackBrowseResultsLoaded(filterValue, resultCount)
    }

    override fun trackProductDetailLoaded(productName: String, productId: String) {
        repository.trackProductDetailLoaded(productName, productId)
    }

    override fun trackPurchase(productIdList: List<String>, revenue: Double?, orderId: String) {
        repository.trackPurchase(productIdList, revenue, orderId)
    }

    override fun trackSearchBarFocused(searchTerm: String) {
        repository.trackSearchBarFocused(searchTerm)
    }

    override fun trackSearchResultClick(productName: String, productId: String, searchTerm: String) {
        repository.trackSearchResultClick(productName, productId, searchTerm)
    }

    override fun trackSearchResultsLoaded(searchTerm: String, resultCount: Int) {
        repository.trackSearchResultsLoaded(searchTerm, resultCount)
    }
}
