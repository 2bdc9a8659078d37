package com.ua.ralmeno.data.source

import app.search.dto.AddToBagAnalyticsDto
import app.search.dto.FacetDataDto
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.dto.search.SearchResultV2
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.models.SearchInput
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Remote search operations and analytics events; the track methods return nothing, so callers get
 * no signal that an event was sent or failed.
 */
interface SearchDataSource {

    fun trackSearchTermInput(searchTerm: String, inputFieldText: String)

    fun getSearchSuggestions(searchTerm: String): Single<List<String>>

    /**
     * A null cursor is accepted, so callers may start a search without one.
     */
    fun searchProducts(
        input: SearchInput,
        cursor: String?,
        customRefinements: List<CustomRefinementDTO>,
    ) : Single<Pair<SearchResultV2, SearchSortOptionsAndRefinements>>

    fun searchProductsWithCursor(
        input: SearchInput,
        cursor: String?,
        customRefinements: List<CustomRefinementDTO>,
    ): Single<Pair<SearchResultV2, SearchSortOptionsAndRefinements>>

    fun getSearchFacets(): Single<List<FacetDataDto>>

    fun setCustomerUserId(userId: String): Completable

    fun trackAddToBag(bagAnalyticsDto: AddToBagAnalyticsDto)

    fun trackAutocompleteSuggestionSelection(searchTerm: String, inputFieldText: String)

    fun trackBrowseResultClick(filterValue: String, productId: String, productPosition: Int)

    fun trackBrowseResultsLoaded(filterValue: String, resultCount: Int)

    fun trackProductDetailLoaded(productName: String, productId: String)

    /**
     * Revenue may be null when no amount is known, while an order id is always required.
     */
    fun trackPurchase(productIdList: List<String>, revenue: Double?, orderId: String)

    fun trackSearchBarFocused(searchTerm: String)

    fun trackSearchResultClick(productName: String, productId: String, searchTerm: String)

    fun trackSearchResultsLoaded(searchTerm: String, resultCount: Int)
}
