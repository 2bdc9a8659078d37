package com.ua.rensatix.bag.data

import android.util.LruCache

import b.c.a.h.Response
import b.c.a.j.HttpException

import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemsResultDTO
import com.ua.zenvenix.ecomm.mapping.basket.toBasketDTO
import com.ua.zenvenix.ecomm.mapping.savedItems.toSavedItemsResultsDTO
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.zenvenix.ecomm.uacapi.model.GetBasketQuery
import com.ua.zenvenix.ecomm.uacapi.model.MoveBasketItemToSavedItemsMutation
import com.ua.zenvenix.ecomm.uacapi.model.MoveSavedItemToBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.RemoveProductItemsFromBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateProductItemsInBasketMutation
import com.ua.rensatix.common.data.NewRelicEventManager

import javax.inject.Inject
import javax.inject.Singleton

import rx.Notification
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

/**
 * One instance is shared by every caller, so every basket operation reports on the same subject
 * and writes to the same cache.
 */
@Singleton
class BasketDataManager @Inject constructor(
    private val uacapi: Uacapi,
    private val lruCache: LruCache<Any, Any>,
    private val identityManager: IdentityManager,
    private val newRelicEventManager: NewRelicEventManager
) {

    private val subscriptions = CompositeSubscription()
    /**
     * Results and failures are wrapped in Notification, so an error never ends the subject and
     * later calls can still publish. Being a BehaviorSubject, a new observer first gets the most
     * recent outcome, which may come from an earlier, unrelated call.
     */
    private val basketViewDataSubject = BehaviorSubject.create<Notification<BasketViewData>>()

    /**
     * take(1) keeps only the first response, after which the subscriber completes and
     * unsubscribes. Both the request and its callbacks run on the io scheduler, so observers
     * receive values off the main thread.
     */
    private fun basketDataSubscription(productsToFetch: Int) =
        uacapi.getBasket(productsToFetch)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .take(1)
            .subscribe(getBasketDataSubscriber())

    /**
     * Every successful response goes through here, so the cached view data always matches the most
     * recently published value.
     */
    private fun cacheBasket(
        basketDto: BasketDTO?,
        savedItemsMap: Map<String, SavedItemDTO>?
    ): BasketViewData {
        val basketViewData = BasketViewData(basketDto, savedItemsMap)
        EcommUtils.updateCachedBasketViewData(lruCache, basketViewData)
        return basketViewData
    }


    /*
     this functions handles editing basket, cached basket view has both basket and saved items attached.
     */
    private fun cacheBasketWithCachedSavedItems(basketDto: BasketDTO?): BasketViewData {
        // Remove and update responses carry only the basket, so the saved items come from the last
        // cached view data. If nothing is cached yet, the new view data has a null saved-items
        // map.
        val cachedBasketViewData = EcommUtils.getCachedBasketViewData(lruCache)
        return cacheBasket(basketDto, cachedBasketViewData?.savedProductsMap)
    }

    /**
     * Used by the move mutations, whose responses include both the basket and the wish list, so
     * the saved-items cache and the basket cache are refreshed together.
     */
    private fun cacheSavedItemsAndCacheBasket(
        savedItemsDto: SavedItemsResultDTO?,
        basketDto: BasketDTO?
    ): BasketViewData {
        // A null wish list is replaced with a result of nulls and zero counts, so the saved-items
        // cache is still overwritten rather than left stale.
        val savedItemsResultDTO =
            savedItemsDto ?: SavedItemsResultDTO(null, null, 0, 0, null)
        EcommUiUtils.updateSavedItemsCache(lruCache, savedItemsResultDTO)
        return cacheBasket(
            basketDto,
            EcommUiUtils.getSavedItemsMap(savedItemsResultDTO, savedItemsResultDTO.savedItems.size)
        )
    }

    private fun getBasketDataSubscriber(): Subscriber<Response<GetBasketQuery.Data>> {

        return object : Subscriber<Response<GetBasketQuery.Data>>() {
            /**
             * Unsubscribing here drops this one-shot subscriber once its single response has been
             * handled.
             */
            override fun onCompleted() {
                unsubscribe()
            }

            /**
             * Each failure type is logged with the fields it exposes. The error is then forwarded
             * as a Notification, not through onError, so the shared subject stays open.
             */
            override fun onError(e: Throwable) {
                when (e) {
                    is UacapiApolloException -> Timber.e(
                        "UACAPI exception - type: %s, errorMessage: %s",
                        e.type.toString(),
                        e.errorMessage
                    )
                    is HttpException ->
                        Timber.e("Http error code: %d - message %s", e.code(), e.message())
                    else -> Timber.e(e, "Fetch Basket call failed")
                }

                basketViewDataSubject.onNext(Notification.createOnError(e))
            }

            /**
             * Any null link between the response data and the basket or wish list yields a null
             * DTO. The view data is still cached and published in that case.
             */
            override fun onNext(dataResponse: Response<GetBasketQuery.Data>) {
                val basketData = dataResponse.data
                val basketDto = basketData?.viewer?.basket?.toBasketDTO()
                val savedItems = basketData?.viewer?.wishList?.toSavedItemsResultsDTO()
                // A basket fetch also replaces the cached basket view data, including its saved
                // items.
                val basketViewData = cacheBasket(basketDto, EcommUiUtils.getSavedItemsMap(savedItems, -1))
                basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
            }
        }
    }

    private fun getMoveBasketItemToSavedItemsDataSubscriber(): Subscriber<Response<MoveBasketItemToSavedItemsMutation.Data>> {

        return object : Subscriber<Response<MoveBasketItemToSavedItemsMutation.Data>>() {
            override fun onCompleted() {
                unsubscribe()
            }

            override fun onError(e: Throwable) {
                when (e) {
                    is UacapiApolloException ->
                        Timber.e(
                            "UACAPI exception - type: %s, errorMessage: %s",
                            e.type.toString(),
                            e.errorMessage
                        )
                    is HttpException ->
                        Timber.e("Http error code: %d - message %s", e.code(), e.message())
                    else -> Timber.e(e, "Move basket item to saved items call failed")
                }
                basketViewDataSubject.onNext(Notification.createOnError(e))
            }

            /**
             * The basket and wish list are both read from the mutation result, so no separate
             * fetch is needed after a move.
             */
            override fun onNext(dataResponse: Response<MoveBasketItemToSavedItemsMutation.Data>) {
                val mutationData = dataResponse.data
                val basketDto = mutationData?.moveBasketProductItemToWishList?.basket?.toBasketDTO()
                val savedItems =
                    mutationData?.moveBasketProductItemToWishList?.wishList?.toSavedItemsResultsDTO()

                val basketViewData = cacheSavedItemsAndCacheBasket(savedItems, basketDto)
                basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
            }
        }
    }

    private fun getMoveBasketItemToSavedItemsMutationSubscription(productItemId: String): Subscription =
        uacapi.moveBasketItemToWishList(productItemId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .take(1)
            .subscribe(getMoveBasketItemToSavedItemsDataSubscriber())

    private fun getMoveSavedItemToBasketMutationSubscription(productItemId: String) =
        uacapi.moveWishListItemToBasket(productItemId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .take(1)
            .subscribe(getMoveSavedItemsToBasketDataSubscriber())

    private fun getMoveSavedItemsToBasketDataSubscriber(): Subscriber<Response<MoveSavedItemToBasketMutation.Data>> {

        return object : Subscriber<Response<MoveSavedItemToBasketMutation.Data>>() {
            override fun onCompleted() {
                unsubscribe()
            }

            override fun onError(e: Throwable) {
                when (e) {
                    is UacapiApolloException ->
                        Timber.e(
                            "UACAPI exception - type: %s, errorMessage: %s",
                            e.type.toString(),
                            e.errorMessage
                        )
                    is HttpException ->
                        Timber.e("Http error code: %d - message %s", e.code(), e.message())
                    else -> Timber.e(e, "Move saved item to basket call failed")
                }
                basketViewDataSubject.onNext(Notification.createOnError(e))
            }

            override fun onNext(dataResponse: Response<MoveSavedItemToBasketMutation.Data>) {
                val mutationData = dataResponse.data
                val basketDto = mutationData?.moveWishListProductItemToBasket?.basket?.toBasketDTO()
                val savedItems =
                    mutationData?.moveWishListProductItemToBasket?.wishList?.toSavedItemsResultsDTO()

                val basketViewData = cacheSavedItemsAndCacheBasket(savedItems, basketDto)
                basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
            }
        }
    }

    private fun getRemoveBasketItemDataSubscriber(): Subscriber<Response<RemoveProductItemsFromBasketMutation.Data>> {
        return object : Subscriber<Response<RemoveProductItemsFromBasketMutation.Data>>() {
            override fun onCompleted() {
                unsubscribe()
            }

            override fun onError(e: Throwable) {
                when (e) {
                    is UacapiApolloException -> Timber.e(
                        "UACAPI exception - type: %s, errorMessage: %s",
                        e.type.toString(),
                        e.errorMessage
                    )
                    is HttpException ->
                        Timber.e("Http error code: %d - message %s", e.code(), e.message())
                    else -> Timber.e(e, "Remove Basket Item call failed")
                }

                basketViewDataSubject.onNext(Notification.createOnError(e))
            }

            /**
             * Only the basket is taken from this result. The saved items are carried over from the
             * cache.
             */
            override fun onNext(dataResponse: Response<RemoveProductItemsFromBasketMutation.Data>) {
                val basketData = dataResponse.data
                val basketDto = basketData?.removeProductItemsFromBasket?.basket?.toBasketDTO()
                val basketViewData = cacheBasketWithCachedSavedItems(basketDto)
                basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
            }
        }
    }

    private fun getRemoveBasketMutationSubscription(basketProductIds: List<String>): Subscription =
        uacapi.removeItemsFromBasket(basketProductIds)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .take(1)
            .subscribe(getRemoveBasketItemDataSubscriber())

    private fun getUpdateBasketItemDataSubscriber() =
        object : Subscriber<Response<UpdateProductItemsInBasketMutation.Data>>() {

            override fun onCompleted() {
                unsubscribe()
            }

            override fun onError(e: Throwable) {
                when (e) {
                    is UacapiApolloException -> Timber.e(
                        "UACAPI exception - type: %s, errorMessage: %s",
                        e.type.toString(),
                        e.errorMessage
                    )
                    is HttpException ->
                        Timber.e("Http error code: %d - message %s", e.code(), e.message())
                    else -> Timber.e(e, "Update Basket Item call failed")
                }

                basketViewDataSubject.onNext(Notification.createOnError(e))
            }

            // As with removal, only the basket is taken from the result, and the saved items are
            // carried over from the cache.
            override fun onNext(dataResponse: Response<UpdateProductItemsInBasketMutation.Data>) {
                val updateBasketItemData = dataResponse.data
                val basketDto = updateBasketItemData?.updateProductItemsInBasket?.basket?.toBasketDTO()
                val basketViewData = cacheBasketWithCachedSavedItems(basketDto)
                basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
            }
        }

    /**
     * The map goes straight to the update call, keyed by product item id with a quantity as the
     * value.
     */
    private fun getUpdateBasketMutationSubscription(productItemsToUpdate: Map<String, Int>): Subscription =
        uacapi.updateItemQuantitiesOnBasket(productItemsToUpdate)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .take(1)
            .subscribe(getUpdateBasketItemDataSubscriber())

    /**
     * Starts a fetch and returns the shared subject. Observers may see a previously cached outcome
     * before this request's result arrives.
     */
    fun basketViewData(basketProductsToFetch: Int): Observable<Notification<BasketViewData>> {
        subscriptions.add(basketDataSubscription(basketProductsToFetch))
        return basketViewDataSubject
    }

    /**
     * This does not require the rx call so it will return no data and load the cache with it.
     */
    fun cacheBasketData() {
        // Fetches up to 20 products only to fill the cache. The result still goes to the shared
        // subject, so current observers receive it too.
        subscriptions.add(basketDataSubscription(20))
    }

    /**
     * Every mutation returns the same subject, so an observer cannot tell which call produced a
     * given value or error.
     */
    fun moveBasketItemToSavedItems(productItemId: String): Observable<Notification<BasketViewData>> {
        subscriptions.add(getMoveBasketItemToSavedItemsMutationSubscription(productItemId))
        return basketViewDataSubject
    }

    fun moveSavedItemToBasket(productItemId: String): Observable<Notification<BasketViewData>> {
        subscriptions.add(getMoveSavedItemToBasketMutationSubscription(productItemId))
        return basketViewDataSubject
    }

    fun removeBasketLineItem(basketProductIds: List<String>): Observable<Notification<BasketViewData>> {
        subscriptions.add(getRemoveBasketMutationSubscription(basketProductIds))
        return basketViewDataSubject
    }

    fun updateBasketLineItem(productItemsToUpdate: Map<String, Int>): Observable<Notification<BasketViewData>> {
        subscriptions.add(getUpdateBasketMutationSubscription(productItemsToUpdate))
        return basketViewDataSubject
    }
}
