package com.ua.rensatix.search.data

import app.search.dto.AddToBagAnalyticsDto
import io.reactivex.rxjava3.core.Completable

/**
 * Process-wide entry point. Every caller shares one implementation built with its default customer
 * repository, data source and IO scheduler.
 */
object SearchBehavioralEventReposProvider : SearchBehavioralEventRepos {
    /**
     * Created once, when the object is first accessed. Its shared MessageDigest is therefore used
     * by every caller of setCustomerUserId.
     */
    private val delegate = SearchBehavioralEventReposImpl()

    /**
     * Synchronous methods stay synchronous here. Only the Completable methods defer their work
     * until subscription.
     */
    override fun trackAddToBag(bagAnalyticsDto: AddToBagAnalyticsDto) {
        delegate.trackAddToBag(bagAnalyticsDto)
    }

    override fun setCustomerUserId(): Completable = delegate.setCustomerUserId()

    override fun trackAutocompleteSuggestionSelection(
        searchTerm: String,
        inputFieldText: String,
    ): Completable = delegate.trackAutocompleteSuggestionSelection(searchTerm, inputFieldText)

    override fun trackBrowseResultClick(
        filterValue: String,
        productId: String,
        productPosition: Int,
    ): Completable = delegate.trackBrowseResultClick(filterValue, productId, productPosition)

    override fun trackBrowseResultsLoaded(
        filterValue: String,
        resultCount: Int,
    ) {
        delegate.trackBrowseResultsLoaded(filterValue, resultCount)
    }

    override fun trackProductDetailLoaded(
        productName: String,
        productId: String,
    ) {
        delegate.trackProductDetailLoaded(productName, productId)
    }

    override fun trackPurchase(
        productIdList: List<String>,
        revenue: Double?,
        orderId: String,
    ): Completable = delegate.trackPurchase(productIdList, revenue, orderId)

    override fun trackSearch(
        searchTerm: String,
        inputFieldText: String,
    ): Completable = delegate.trackSearch(searchTerm, inputFieldText)

    override fun trackSearchBarFocused(searchTerm: String): Completable = delegate.trackSearchBarFocused(searchTerm)

    override fun trackSearchResultClick(
        productName: String,
        productId: String,
        searchTerm: String,
    ): Completable = delegate.trackSearchResultClick(productName, productId, searchTerm)

    override fun trackSearchResultsLoaded(
        searchTerm: String,
        resultCount: Int,
    ) {
        delegate.trackSearchResultsLoaded(searchTerm, resultCount)
    }
}
