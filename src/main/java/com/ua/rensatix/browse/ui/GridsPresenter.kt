package com.ua.rensatix.browse.ui

import android.util.LruCache

import b.c.a.h.c_2

import com.ua.velsania.model.common.Story
import com.ua.zenvenix.ecomm.components.common.ui.injection.scope.ActivityScope
import com.ua.zenvenix.ecomm.dto.search.SearchResultsDTO
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomRefinementInput
import com.ua.zenvenix.ecomm.uacapi.model.type.SearchRefinementInput
import com.ua.rensatix.common.data.ShopStartupManager
import com.ua.rensatix.common.log.LogUtil
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.search.data.SearchDataManager

import javax.inject.Inject

import rx.Observable
import rx.e_2
import rx.l
import rx.m
import rx.t.a
import rx.v.b_2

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
    private val subscriptions = b_2()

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
        subscriptions.b()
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
                    Timber.a("Category matched curated grid, will try to get curated grid")
                    // Throws if the mapped value is not a String, or if it is null.
                    val url = gridsMapping[categoryId] as String
                    subscriptions.a(getGridWithUrlSubscription(url))
                } else {
                    //Return default grid
                    Timber.a("Category DO NOT match any curated grid, will try to return default grid")
                    getDefaultGrid()
                }
            } else {
                Timber.a("Grid mappings cache is empty, will try to return default grid")
                getDefaultGrid()
            }
        } else {
            Timber.a("Invalid categoryId, will try to return default grid")
            getDefaultGrid()
        }
    }

    private fun getGridWithUrlSubscription(gridApiPath: String): m {
        val gridsDataManager = shopStartupManager
        val gridsWithUrlObservable: rx.Observable<Story> = gridsDataManager.getGridWithUrl(gridApiPath)

        // The subscriber captures the view as it is now. A view bound later does not receive this
        // result.
        val gridsSubscriber: GridsPresenter.GridSubscriber = GridsPresenter.GridSubscriber(gridsView)

        return gridsWithUrlObservable.s(rx.n.b.a.a()).I(a.c()).E(gridsSubscriber)
    }

    private fun getDefaultGrid() {
        //Check if default grid is in cache
        if (lruCache["DefaultGridV2"] != null) {
            // A cached default grid is delivered synchronously without any request.
            gridsView?.onGrid(lruCache["DefaultGridV2"] as Story)
        } else {
            // On a cache miss this requests the grid. The result is not written into lruCache
            // here.
            subscriptions.a(getDefaultGridSubscription())
        }
    }

    private fun getDefaultGridSubscription(): m {
        val gridsDataManager = shopStartupManager
        val gridsObservable: Observable<Story> = gridsDataManager.getDefaultGrid()

        val gridsSubscriber: GridSubscriber = GridSubscriber(gridsView)

        return gridsObservable.s(rx.n.b.a.a()).I(a.c()).E(gridsSubscriber)
    }

    /**
     * Subscriber class for the result of getting a grid from the GRID API.
     */
    private class GridSubscriber(private val gridsView: GridsContract.View?) : l<Story>() {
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
                Timber.a("Returning grid to the view requesting it.")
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

        subscriptions.a(subscription)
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
                                                sortOrderId: String?): m {
        val observable = uacapiSearchDataManager
            .getSearchResultsForCategory(categoryApiId, refinementIds, viewAllPayload, sortOrderId)

        // Action 1 applies the result as an "other" action
        val subscriber = SearchSubscriber(
            gridsView,
            1
        )

        return observable.s(rx.n.b.a.a()).I(a.c()).E(subscriber)
    }

    fun sortedSearchWithCategory(categoryId: String,
                                 sortOrderId: String,
                                 viewAllToken: String?,
                                 refinementIds: List<CustomRefinementInput>?,
                                 action: Int) {

        // The action is passed through to the view with the results. This lets the caller tell
        // sort, filter and other results apart.
        subscriptions.a(getSortedSearchSubscription(categoryId,
            sortOrderId,
            viewAllToken,
            refinementIds,
            action))
    }

    /**
     * Subscriber class for result of searching with a specific category ID.
     */
    private class SearchSubscriber
    (private val gridsView: GridsContract.View?, private val action: Int) : l<e_2<SearchResultsDTO>>() {
        override fun onCompleted() {
            // Each terminal callback and the first onNext call unsubscribe.
            unsubscribe()
        }

        override fun onError(e: Throwable) {

            //Log errors
            LogUtil.logUacapiApolloException(e)

            // The error is both reported through LogUtil and logged, before the view is told.
            Timber.b(ShopUtils.updateErrorMessage(e, StringBuilder("Error when executing Search API request"))
                .toString()
            )

            gridsView?.onError(e)
            unsubscribe()
        }

        override fun onNext(searchDTONotification: e_2<SearchResultsDTO>) {
            // The value is unwrapped with e() before being handed to the view, together with this
            // subscriber's action.
            gridsView?.onSearch(null, searchDTONotification.e(), action, false)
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

        subscriptions.a(subscription)
    }

    private fun getSortedSearchSubscription(categoryApiId: String,
                                            sortOrderId: String,
                                            viewAllToken: String?,
                                            refinementIds: List<CustomRefinementInput>?,
                                            action: Int): m {

        val observable = uacapiSearchDataManager
            .getSortedSearchResultsForCategory(categoryApiId,
                viewAllToken,
                sortOrderId,
                refinementIds)
            .s(rx.n.b.a.a())
            .I(a.c())

        val subscriber = SearchSubscriber(gridsView, action)

        return observable.E(subscriber)
    }

    private fun getFilteredSearchSubscription(categoryId: String,
                                              filterState: String,
                                              action: Int,
                                              sortOptionId: String): m {
        // The refinement input wraps categoryId and filterState with c_2.b and passes c_2.a() as
        // the third argument.
        val observable = uacapiSearchDataManager
            .getFilteredSearchResultsForRefinement(
                SearchRefinementInput(
                    c_2.b(categoryId),
                    c_2.b(filterState),
                    c_2.a()
                ),
                sortOptionId
            ).s(rx.n.b.a.a()).I(a.c())

        val subscriber = SearchSubscriber(gridsView, action)

        return observable.E(subscriber)
    }
}
