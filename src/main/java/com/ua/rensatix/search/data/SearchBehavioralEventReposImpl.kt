package com.ua.rensatix.search.data

import app.search.dto.AddToBagAnalyticsDto
import com.ua.ralmeno.data.source.SearchDataSource
import com.ua.ralmeno.data.source.SearchDataSourceImpl
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.security.MessageDigest
import timber.log.Timber

/**
 * Analytics and behavioural-event reporting for search, browse, product detail, bag and purchase.
 * Every call is logged through Timber and then passed to the data source.
 */
class SearchBehavioralEventReposImpl(
    private val customerRepos: CustomerRepos = CustomerRepositoryProvider.instance,
    private val constructorDataSource: SearchDataSource = SearchDataSourceImpl,
    private val scheduler: Scheduler = Schedulers.io(),
) : SearchBehavioralEventRepos {
    /**
     * One digest instance is shared by every call. digest() resets it after each use, so a hash
     * never carries over bytes from an earlier one.
     */
    private val messageDigest = MessageDigest.getInstance("SHA-256")

    /**
     * Each emission of the customer observable produces a new id, which is handed to the data
     * source. The returned Completable finishes only when the customer stream completes.
     */
    override fun setCustomerUserId(): Completable =
        customerRepos
            .customerObservable
            .subscribeOn(scheduler)
            .map {
                // Signed-in customers are identified by the SHA-256 hex digest of their email; guests get an empty id.
                it.getOrNull()?.takeUnless { it.isGuest }?.email?.toByteArray(Charsets.UTF_8)
                    ?.let { bytes ->
                        messageDigest.digest(bytes).fold("") { str, byte -> str + "%02x".format(byte) }
                    } ?: ""
            }.flatMapCompletable { userId ->
                Timber.d("SearchBehavioralEventReposImpl.setCustomerUserId: $userId")
                // The derived id, or the empty string for a guest or absent customer, is the only
                // argument passed here.
                constructorDataSource.setCustomerUserId(userId)
            }

    /**
     * fromCallable defers the data-source call until subscription. The call then runs on the
     * injected scheduler, not the caller's thread.
     */
    override fun trackSearch(
        searchTerm: String,
        inputFieldText: String,
    ): Completable =
        Completable
            .fromCallable {
                Timber.d("SearchBehavioralEventReposImpl.trackSearch: searchTerm:$searchTerm, inputFieldText:$inputFieldText")
                constructorDataSource.trackSearchTermInput(searchTerm, inputFieldText)
            }.subscribeOn(scheduler)

    override fun trackSearchBarFocused(searchTerm: String): Completable =
        Completable
            .fromCallable {
                Timber.d("SearchBehavioralEventReposImpl.trackSearchBarFocused: $searchTerm")
                constructorDataSource.trackSearchBarFocused(searchTerm)
            }.subscribeOn(scheduler)

    override fun trackSearchResultClick(
        productName: String,
        productId: String,
        searchTerm: String,
    ): Completable =
        Completable
            .fromCallable {
                Timber.d("SearchBehavioralEventReposImpl.trackSearchResultClick: productName:$productName, productId:$productId, searchTerm:$searchTerm")
                constructorDataSource.trackSearchResultClick(productName, productId, searchTerm)
            }.subscribeOn(scheduler)

    /**
     * Unlike the Completable methods, this runs at once on the calling thread and ignores the
     * injected scheduler.
     */
    override fun trackSearchResultsLoaded(
        searchTerm: String,
        resultCount: Int,
    ) {
        Timber.d("SearchBehavioralEventReposImpl.trackSearchResultsLoaded: searchTerm:$searchTerm, resultCount:$resultCount")
        constructorDataSource.trackSearchResultsLoaded(searchTerm, resultCount)
    }

    /**
     * Runs synchronously on the caller's thread. The DTO is logged through its toString.
     */
    override fun trackAddToBag(bagAnalyticsDto: AddToBagAnalyticsDto) {
        Timber.d("SearchBehavioralEventReposImpl.trackAddToBag: $bagAnalyticsDto")
        constructorDataSource.trackAddToBag(bagAnalyticsDto)
    }

    /**
     * Runs synchronously on the caller's thread, like the other non-Completable methods.
     */
    override fun trackProductDetailLoaded(
        productName: String,
        productId: String,
    ) {
        Timber.d("SearchBehavioralEventReposImpl.trackProductDetailLoaded: productName:$productName, productId:$productId")
        constructorDataSource.trackProductDetailLoaded(productName, productId)
    }

    /**
     * A null revenue is passed through to the data source unchanged.
     */
    override fun trackPurchase(
        productIdList: List<String>,
        revenue: Double?,
        orderId: String,
    ): Completable =
        Completable
            .fromCallable {
                Timber.d("SearchBehavioralEventReposImpl.trackPurchase: productIdList:$productIdList, revenue:$revenue, orderId:$orderId")
                constructorDataSource.trackPurchase(productIdList, revenue, orderId)
            }.subscribeOn(scheduler)

    override fun trackAutocompleteSuggestionSelection(
        searchTerm: String,
        inputFieldText: String,
    ): Completable =
        Completable
            .fromCallable {
                Timber.d("SearchBehavioralEventReposImpl.trackAutocompleteSuggestionSelection: searchTerm:$searchTerm, inputFieldText:$inputFieldText")
                constructorDataSource.trackAutocompleteSuggestionSelection(searchTerm, inputFieldText)
            }.subscribeOn(scheduler)

    override fun trackBrowseResultClick(
        filterValue: String,
        productId: String,
        productPosition: Int,
    ): Completable =
        Completable
            .fromCallable {
                Timber.d("SearchBehavioralEventReposImpl.trackBrowseResultClick: filterValue:$filterValue, productId:$productId, productPosition:$productPosition")
                constructorDataSource.trackBrowseResultClick(filterValue, productId, productPosition)
            }.subscribeOn(scheduler)

    /**
     * Runs synchronously on the caller's thread, not on the scheduler.
     */
    override fun trackBrowseResultsLoaded(
        filterValue: String,
        resultCount: Int,
    ) {
        Timber.d("SearchBehavioralEventReposImpl.trackBrowseResultsLoaded: filterValue:$filterValue, resultCount:$resultCount")
        constructorDataSource.trackBrowseResultsLoaded(filterValue, resultCount)
    }
}
