package com.ua.rensatix.browse.ui

import android.util.LruCache

import com.apollographql.apollo.api.Input

import com.ua.velsania.model.common.Story
import com.ua.zenvenix.ecomm.components.common.ui.injection.scope.ActivityScope
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.dto.search.SearchResult
import com.ua.zenvenix.ecomm.dto.search.SearchResultsDTO
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomRefinementInput
import com.ua.zenvenix.ecomm.uacapi.model.type.SearchRefinementInput
import com.ua.rensatix.common.data.ShopStartupManager
import com.ua.rensatix.common.log.LogUtil
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.search.data.SearchDataManager

import javax.inject.Inject

import hu.akarnokd.rxjava3.interop.RxJavaInterop
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Single
import rx.Notification
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

/**
 * Loads curated or default grids and runs category searches for the bound view. All requests are
 * tracked in subscriptions so unBindView can cancel them.
 */
@ActivityScope
class GridsPresenter @Inject constructor(private val shopStartupManager: ShopStartupManager,
                                         private val uacapiSearchDataManager: SearchDataManager,
                                         private val lruCache: LruCache<Any, Any>) {

    private var gridsView: GridsContract.View? = null
    private val subscriptions = CompositeSubscription()

    fun bindView(view: GridsContract.View) {
        gridsView = view
    }

    fun unBindView() {
        // Runs before the view is cleared so pending requests are cancelled while it is still
        // bound.
        unsubscribe()
        gridsView = null
    }

    private fun unsubscribe() {
        subscriptions.clear()
    }

    /**
     * Falls back to the default grid when the id is null or empty, when "GridsV2" is absent from
     * the cache, or when the id is not a key in that map.
     */
    fun getDisplayGridForCategory(categoryId: String?) {
        //Check if valid category id
        if (!categoryId.isNullOrEmpty()) {
            if (lruCache["GridsV2"] != null) {
                //Try to get curated grid for this category.
                val gridsMapping = lruCache["GridsV2"] as? Map<*, *>
                if (gridsMapping != null && gridsMapping.containsKey(categoryId)) {
                    Timber.d("Category matched curated grid, will try to get curated grid")
                    // Throws if the mapped value is not a String, or if it is null.
                    val url = gridsMapping[categoryId] as String
                    subscriptions.add(getGridWithUrlSubscription(url))
                } else {
                    //Return default grid
                    Timber.d("Category DO NOT match any curated grid, will try to return default grid")
                    getDefaultGrid()
                }
            } else {
                Timber.d("Grid mappings cache is empty, will try to return default grid")
                getDefaultGrid()
            }
        } else {
            Timber.d("Invalid categoryId, will try to return default grid")
            getDefaultGrid()
        }
    }

    private fun getGridWithUrlSubscription(gridApiPath: String): Subscription {
        val gridsWithUrlObservable: rx.Observable<Story> = RxJavaInterop.toV1Observable(shopStartupManager.getGridWithUrl(gridApiPath), BackpressureStrategy.BUFFER)

        // The subscriber captures the view as it is now. A view bound later does not receive this
        // result.
        val gridsSubscriber: GridsPresenter.GridSubscriber = GridsPresenter.GridSubscriber(gridsView)

        return gridsWithUrlObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(gridsSubscriber)
    }

    private fun getDefaultGrid() {
        //Check if default grid is in cache
        if (lruCache["DefaultGridV2"] != null) {
            // A cached default grid is delivered synchronously without any request.
            gridsView?.onGrid(lruCache["DefaultGridV2"] as Story)
        } else {
            // On a cache miss this requests the grid. The result is not written into lruCache
            // here.
            subscriptions.add(getDefaultGridSubscription())
        }
    }

    private fun getDefaultGridSubscription(): Subscription {
        val gridsObservable: Observable<Story> = RxJavaInterop.toV1Observable(shopStartupManager.getDefaultGrid(), BackpressureStrategy.BUFFER)

        val gridsSubscriber: GridSubscriber = GridSubscriber(gridsView)

        return gridsObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(gridsSubscriber)
    }

    /**
     * Subscriber class for the result of getting a grid from the GRID API.
     */
    private class GridSubscriber(private val gridsView: GridsContract.View?) : Subscriber<Story>() {
        override fun onCompleted() {

        }

        override fun onError(e: Throwable) {
            gridsView?.onError(e)
        }

        /**
         * Null grids are dropped, so the view gets neither onGrid nor onError for them.
         */
        override fun onNext(grid: Story?) {
            if (grid != null) {
                Timber.d("Returning grid to the view requesting it.")
                gridsView?.onGrid(grid)
            }
        }
    }

    /**
     * Searches with a particular category
     *
     * @return True to indicate an API request is pending else false
     */
    fun searchWithCategory(categoryId: String,
                           refinementIds: List<CustomRefinementInput>?,
                           priceRangeQueryParams: Map<String, String>,
                           viewAllPayload: String?,
                           sortOrderId: String?): Boolean {
        // priceRangeQueryParams is accepted but not forwarded to the request.
        val subscription = getSearchByCategorySubscription(categoryId,
            priceRangeQueryParams,
            refinementIds,
            viewAllPayload,
            sortOrderId)

        subscriptions.add(subscription)
        // Always returns true once the request is added to subscriptions.
        return true
    }

    /**
     * Searches with a particular category
     */
    private fun getSearchByCategorySubscription(categoryApiId: String,
                                                priceRangeQueryParams: Map<String, String>,
                                                refinementIds: List<CustomRefinementInput>?,
                                                viewAllPayload: String?,
                                                sortOrderId: String?): Subscription {
        val observable = uacapiSearchDataManager
            .getSearchResultsForCategory(categoryApiId, refinementIds?.toDTOs(), viewAllPayload, sortOrderId).asV1Notifications()

        // Action 1 applies the result as an "other" action
        val subscriber = SearchSubscriber(
            gridsView,
            1
        )

        return observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber)
    }

    fun sortedSearchWithCategory(categoryId: String,
                                 sortOrderId: String,
                                 viewAllToken: String?,
                                 refinementIds: List<CustomRefinementInput>?,
                                 action: Int) {

        // The action is passed through to the view with the results. This lets the caller tell
        // sort, filter and other results apart.
        subscriptions.add(getSortedSearchSubscription(categoryId,
            sortOrderId,
            viewAllToken,
            refinementIds,
            action))
    }

    /**
     * Subscriber class for result of searching with a specific category ID.
     */
    private class SearchSubscriber
    (private val gridsView: GridsContract.View?, private val action: Int) : Subscriber<Notification<SearchResultsDTO>>() {
        override fun onCompleted() {
            // Each terminal callback and the first onNext call unsubscribe.
            unsubscribe()
        }

        override fun onError(e: Throwable) {

            //Log errors
            LogUtil.logUacapiApolloException(e)

            // The error is both reported through LogUtil and logged, before the view is told.
            Timber.e(ShopUtils.updateErrorMessage(e, StringBuilder("Error when executing Search API request"))
                .toString()
            )

            gridsView?.onError(e)
            unsubscribe()
        }

        override fun onNext(searchDTONotification: Notification<SearchResultsDTO>) {
            // The value is unwrapped with e() before being handed to the view, together with this
            // subscriber's action.
            gridsView?.onSearch(null, searchDTONotification.value, action, false)
            unsubscribe()
        }
    }

    /**
     * Searches with a particular category using the given filter state and sort option.
     */
    fun filteredSearchWithCategory(categoryId: String,
                                   filterState: String,
                                   action: Int,
                                   sortOptionId: String) {
        val subscription = getFilteredSearchSubscription(categoryId,
            filterState,
            action,
            sortOptionId)

        subscriptions.add(subscription)
    }

    private fun getSortedSearchSubscription(categoryApiId: String,
                                            sortOrderId: String,
                                            viewAllToken: String?,
                                            refinementIds: List<CustomRefinementInput>?,
                                            action: Int): Subscription {

        val observable = uacapiSearchDataManager
            .getSortedSearchResultsForCategory(categoryApiId,
                viewAllToken,
                sortOrderId,
                refinementIds?.toDTOs()).asV1Notifications()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        val subscriber = SearchSubscriber(gridsView, action)

        return observable.subscribe(subscriber)
    }

    private fun getFilteredSearchSubscription(categoryId: String,
                                              filterState: String,
                                              action: Int,
                                              sortOptionId: String): Subscription {
        // The refinement input wraps categoryId and filterState with Input.fromNullable and passes Input.absent() as
        // the third argument.
        val observable = uacapiSearchDataManager
            .getFilteredSearchResultsForRefinement(
                SearchRefinementInput(
                    Input.fromNullable(categoryId),
                    Input.fromNullable(filterState),
                    Input.absent()
                ),
                sortOptionId
            ).asV1Notifications().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

        val subscriber = SearchSubscriber(gridsView, action)

        return observable.subscribe(subscriber)
    }

    private fun List<CustomRefinementInput>.toDTOs() = map { CustomRefinementDTO(it.attributeId, it.values) }

    /** The data manager's result as the subscribers take it: RxJava 1, the results (null for none) in a Notification. */
    private fun Single<SearchResult>.asV1Notifications(): Observable<Notification<SearchResultsDTO>> =
        RxJavaInterop.toV1Single(this).toObservable().map { Notification.createOnNext(it as? SearchResultsDTO) }
}
