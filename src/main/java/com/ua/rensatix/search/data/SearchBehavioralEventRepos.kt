package com.ua.rensatix.search.data

import app.search.dto.AddToBagAnalyticsDto

import io.reactivex.rxjava3.core.Completable

/**
 * Records search and browse behaviour events. Calls returning Completable run only when
 * subscribed; the ones returning Unit act at call time.
 */
interface SearchBehavioralEventRepos {
    fun setCustomerUserId(): Completable

    fun trackSearchBarFocused(
        searchTerm: String,
    ): Completable

    fun trackAutocompleteSuggestionSelection(
        searchTerm: String,
        inputFieldText: String,
    ): Completable

    fun trackBrowseResultClick(
        filterValue: String,
        productId: String,
        productPosition: Int,
    ): Completable

    /**
     * Returns nothing, so the event is sent at call time and its errors cannot be observed by the
     * caller.
     */
    fun trackSearchResultsLoaded(
        searchTerm: String,
        resultCount: Int,
    )

    fun trackBrowseResultsLoaded(
        filterValue: String,
        resultCount: Int,
    )

    /**
     * Revenue may be null when it is not known; the order id is always required.
     */
    fun trackPurchase(productIdList: List<String>, revenue: Double?, orderId: String): Completable

    fun trackProductDetailLoaded(
        productName: String,
        productId: String,
    )

    fun trackSearchResultClick(
        productName: String,
        productId: String,
        searchTerm: String,
    ): Completable

    fun trackSearch(
        searchTerm: String,
        inputFieldText: String,
    ): Completable

    fun trackAddToBag(bagAnalyticsDto: AddToBagAnalyticsDto)
}
