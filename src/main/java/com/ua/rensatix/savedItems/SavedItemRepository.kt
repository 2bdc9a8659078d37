package com.ua.rensatix.savedItems

import androidx.collection.ArrayMap
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import androidx.paging.rxjava3.cachedIn
import androidx.paging.rxjava3.observable
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.dto.savedItems.NoWishlistCreated
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemsResultDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiConstants
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import java.util.Collections
import java.util.concurrent.CountDownLatch

/**
 * [SavedItemsRepos] implementation that keeps the saved items state in sync with [Uacapi].
 */
class SavedItemRepository(
    uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    identityManager: IdentityManager = ShopApplication.applicationInstance.component().provideIdentityManager(),
    scheduler: Scheduler = Schedulers.io(),
) : SavedItemsRepos {

    /**
     * Limits how many times onPageErrorConsumer subscribes to the pager again. Each pager error
     * counts down once, and a new subscription is made only while the count stays above zero. So
     * after three errors in a row nothing subscribes again.
     */
    private val countDownLatch = CountDownLatch(3)

    internal var cacheDisposable = CompositeDisposable()

    internal val pageDataErrorSubject = PublishSubject
        .create<SavedItemRepositoryStateError>()
    private val pagingErrorObservable = pageDataErrorSubject
        .subscribeOn(scheduler)

    private val uacapi = uacapi
    private val basketRepos = basketRepos

    private val scheduler = scheduler

    /**
     * [PagingSource] implementation for the wishlist endpoints
     *
     */
    private inner class SavedItemsPagingSource : RxPagingSource<String, SavedItemDTO>() {

        override fun getRefreshKey(state: PagingState<String, SavedItemDTO>): String? {
            // The refresh key is the previous key of the page closest to the saved position;
            // the keys of the anchor page are looked up but do not change the result.

            var cursorKeyPriorPage: String? = null
            var cursorKeyNextPage: String? = null

            position?.let { positionSaved ->
                state.closestPageToPosition(positionSaved)?.let { prevPageKey ->
                    cursorKeyPriorPage = prevPageKey.prevKey
                }
            }
            val anchorPrevKey = state.anchorPosition?.let { anchorPosition ->
                state.closestPageToPosition(anchorPosition)?.prevKey
            }
            if (anchorPrevKey == null) {
                state.anchorPosition?.let { anchorPosition ->
                    state.closestPageToPosition(anchorPosition)?.let { anchorNextPage ->
                        cursorKeyNextPage = anchorNextPage.nextKey
                    }
                }
            }

            Timber.d("SavedItemsPagingSource.getRefreshKey: keyBeingSent:$cursorKeyPriorPage")
            return cursorKeyPriorPage
        }

        /**
         * Loads the wishlist page for the cursor in [params]; a blank cursor yields an empty page.
         */
        override fun loadSingle(params: LoadParams<String>): Single<LoadResult<String, SavedItemDTO>> {
            Timber.w("SavedItemsPagingSource.loadSingle: Key:`${params.key}`, LoadSize:${params.loadSize}, placeholdersEnabled:${params.placeholdersEnabled}")

            val debugging: Single<LoadResult<String, SavedItemDTO>>? = when {
                // True only when the key is non-null and blank. That load ends paging with an
                // empty page and no keys. A null key, as on the first load, still goes to the
                // network.
                params.key?.isNotBlank()?.not() ?: false -> {
                    Timber.d("SavedItemsPagingSource.loadSingle: params.key:${params.key}}")
                    Single.just(
                        LoadResult.Page(
                            data = listOf(),
                            prevKey = null,
                            nextKey = null
                        )
                    )
                }
                else -> null
            }

            // onErrorReturn turns any wishlist failure into NoWishlistCreated, so this Single does
            // not fail with the network error. The error is reported through doOnError before that
            // happens.
            return debugging ?: uacapi.getWishlist(params.key)
                .doOnError(SavedItemRepositorySavedItemsPagingSourceLoadSingleClosure4(this@SavedItemRepository))
                .doOnSuccess(SavedItemRepositorySavedItemsPagingSourceLoadSingleClosure5)
                .onErrorReturn { NoWishlistCreated }
                .map(SavedItemRepositorySavedItemsPagingSourceLoadSingleClosure7(this@SavedItemRepository))
                .doOnSuccess(SavedItemRepositorySavedItemsPagingSourceLoadSingleClosure8)
                .subscribeOn(scheduler)
                .observeOn(scheduler)
        }
    }

    private val rxPagingSourceFactory: () -> RxPagingSource<String, SavedItemDTO> = {
        SavedItemsPagingSource().also {
            // Keeps the latest source so invalidate() reaches the one the pager is using. After an
            // invalidate the pager calls this factory again and the reference is replaced.
            pagingSource = it
        }
    }

    private var pagingSource: SavedItemsPagingSource? = null

    private val savedItemDTOPager = Pager(
        config = PagingConfig(pageSize = UacapiConstants.PAGING_SIZE),
        initialKey = null,
        pagingSourceFactory = rxPagingSourceFactory
    )

    private var pagerDisposable = CompositeDisposable()

    private val pageDataSubject = BehaviorSubject.create<PagingData<SavedItemDTO>>()
    private val pagingObservable = pageDataSubject.subscribeOn(scheduler)
    private var position: Int? = null

    private val firstTenSavedItemsSubject = BehaviorSubject.create<List<SavedItemDTO>?>()
    private val firstTenSavedItemsObservable = firstTenSavedItemsSubject
        .distinctUntilChanged()
        .subscribeOn(scheduler)
        .doOnSubscribe { refreshWishlistData() }

    private fun onNextPageConsumer(pagingData: PagingData<SavedItemDTO>) {
        pageDataSubject.onNext(pagingData)
    }

    private fun onPageErrorConsumer(throwable: Throwable) {
        val error = SavedItemPagerError("SavedItemRepository.onPageErrorConsumer: ${countDownLatch.count}", throwable)
        pageDataErrorSubject.onNext(error)
        Timber.e(error)

        // The count goes down before the takeIf check. With a start of 3, the first error leaves 2
        // and retries, the second leaves 1 and retries, and the third leaves 0 and stops.
        countDownLatch.countDown()
        savedItemDTOPager.observable
            .cachedIn(CoroutineScope(Dispatchers.IO))
            .takeIf { countDownLatch.count > 0 }
            ?.subscribe(
                { onNextPageConsumer(it) },
                { onPageErrorConsumer(it) },
                { Timber.w("SavedItemRepository.onPageErrorConsumer: ") }
            )
    }

    /**
     * Written from scheduler threads in several callbacks and read by isSaved from callers, so
     * access is synchronized. Keys are product ids and values are the ids that
     * removeFromWishlistProduct needs.
     */
    private val savedItemIds: MutableMap<String, String> =
        Collections.synchronizedMap(ArrayMap())

    /**
     * Starts at 0 so subscribers get a value before any wishlist response arrives.
     */
    private val badgeSubject = BehaviorSubject
        .createDefault(0)
    private val badgeObservable = badgeSubject
        .subscribeOn(scheduler)
        .distinctUntilChanged()

    private fun refreshWishlistData() {
        pagerDisposable.add(
            uacapi.getWishlist()
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe(
                    {
                        Timber.d("SavedItemRepository.uacapi.getWishlist:refreshWishlistData wishlistSession:$it")

                        // A missing wishlist gives an empty list. A failed fetch also emits an
                        // empty list, so subscribers always receive a value.
                        firstTenSavedItemsSubject.onNext(it.getOrNull()?.savedItems ?: listOf())
                    },
                    {
                    firstTenSavedItemsSubject.onNext(emptyList())
                    Timber.d(it, "SavedItemRepository.uacapi.getWishlist:refreshWishlistData onError")
                })
        )
    }

    init {
        pagerDisposable.add(
            identityManager.userStateObservable
                .subscribeOn(scheduler)
                .subscribe(
                    { userState ->
                        Timber.d("SavedItemRepository.userStateObservable: $userState")
                        if (userState is IdentityManager.UserState.LoggedIn) {
                            // The old reload is disposed and the ids cleared before a new reload
                            // starts. Otherwise ids from a previous user or load could mix into
                            // the new cache.
                            cacheDisposable.clear()
                            savedItemIds.clear()

                            cacheDisposable.add(loadCacheOfProductIds())

                            // Makes the pager reload with the new user's session. A new source
                            // comes from rxPagingSourceFactory.
                            pagingSource?.invalidate()

                            refreshWishlistData()
                        } else {
                            cacheDisposable.clear()
                            savedItemIds.clear()

                            // Signed-out state shows no badge and an empty list. Nothing reloads
                            // until the next LoggedIn state.
                            badgeSubject.onNext(0)

                            firstTenSavedItemsSubject.onNext(emptyList())

                            pageDataSubject.onNext(PagingData.empty())
                        }
                    },
                    {
                        Timber.e(it, "SavedItemRepository.userStateObservable:")

                        cacheDisposable.clear()
                        savedItemIds.clear()
                    }
                )
        )
    }

    init {
        // Fills the first-ten list, starts the pager and builds the id cache when the repository
        // is constructed, before any user-state change.
        refreshWishlistData()

        pagerDisposable.add(
            savedItemDTOPager.observable
                .cachedIn(CoroutineScope(Dispatchers.IO))
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe(
                    { pagingData -> onNextPageConsumer(pagingData) },
                    { throwable -> onPageErrorConsumer(SavedItemPagerInitError(throwable)) },
                    { Timber.w("SavedItemRepository.init.savedItemDTOPager: ") }
                )
        )

        cacheDisposable.add(loadCacheOfProductIds())
    }

    override fun getBadgeObservable(): Observable<Int> {
        return badgeObservable
    }

    override fun getFirstTenSavedItemsObservable(): Observable<List<SavedItemDTO>?> {
        return firstTenSavedItemsObservable
    }

    override fun getPagingErrorObservable(): Observable<SavedItemRepositoryStateError> {
        return pagingErrorObservable
    }

    override fun getPagingObservable(): Observable<PagingData<SavedItemDTO>> {
        return pagingObservable
    }

    private fun loadCacheOfProductIds(): Disposable {
        Timber.d("SavedItemRepository.loadCacheOfProductIds:")

        val cursorInfoSubject = BehaviorSubject.createDefault(LoadCacheCursorInfo())

        // Requests pages of wishlist ids one after another, each with the cursor of the previous page
        return cursorInfoSubject
            .takeWhile(SavedItemRepositoryLoadCacheOfProductIdsClosure)
            .concatMapSingle { info -> uacapi.getWishlistIds(info.cursor.orEmpty()) }
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(
                { wishlistSession ->
                    Timber.d("SavedItemRepository.uacapi.getWishlistIds: $wishlistSession")

                    // putAll adds to what earlier pages stored, so the map grows across the page
                    // chain.
                    savedItemIds.putAll(wishlistSession.itemIds)

                    // Emitting the next cursor drives the next getWishlistIds call through
                    // concatMapSingle. The takeWhile predicate decides whether another request is
                    // made.
                    cursorInfoSubject.onNext(
                        LoadCacheCursorInfo(
                            cursor = wishlistSession.pageInfo?.endCursor,
                            hasMore = wishlistSession.pageInfo?.hasNextPage ?: false
                        )
                    )

                    // Total count from the server, not the size of the local map. The local map
                    // may still be partly loaded.
                    badgeSubject.onNext(wishlistSession.totalCount)
                },
                SavedItemRepositoryLoadCacheOfProductIdsClosure4(cursorInfoSubject, this),
                { Timber.w("SavedItemRepository.loadCacheOfProductIds: $savedItemIds") }
            )
    }

    override fun addToSavedItems(productId: String): Completable {
        return uacapi.addToWishlistProduct(productId)
            .doOnSubscribe(SavedItemRepositoryAddToSavedItemsClosure(productId))
            .doOnSuccess(SavedItemRepositoryAddToSavedItemsClosure2(productId))
            .doOnError(SavedItemRepositoryAddToSavedItemsClosure3(productId))
            .doOnSuccess {
                Timber.d("SavedItemRepository.addToSavedItems: $it")

                savedItemIds.putAll(it.itemIds)

                badgeSubject.onNext(it.totalCount)

                // Checked after the response ids are merged in. It only logs; the Completable
                // still completes.
                if (!isSaved(productId)) {
                    Timber.e(
                        SavedItemAdd("SavedItemRepository.addToSavedItems: productId:$productId" +
                            " was not added to savedItemIds:${savedItemIds.toString()}")
                    )
                }
            }
            .doOnSuccess {
                // Runs only after the add succeeded, so the list and first-ten items reload with
                // the new item.
                pagingSource?.invalidate()

                refreshWishlistData()
            }
            .ignoreElement()
            .subscribeOn(scheduler)
    }

    override fun isSaved(productId: String): Boolean {
        return savedItemIds.containsKey(productId).also {
            Timber.d("SavedItemRepository.isSaved: $productId:$it")
        }
    }

    override fun moveToBasket(product: BasketInput.Add.Product): Completable {
        // The item is removed from saved items only after the basket add succeeds. If the removal
        // then fails, the product is in both the basket and saved items.
        return basketRepos.addToBasket(product)
        .flatMapCompletable { removeFromSavedItems(product.id) }
        .doOnSubscribe(SavedItemRepositoryMoveToBasketClosure2(product))
        .doOnError(SavedItemRepositoryMoveToBasketClosure3(product))
        .doOnComplete{ Timber.d("SavedItemRepository.moveToBasket: $product") }
        .subscribeOn(scheduler)
    }

    override fun moveToSavedItems(productId: Pair<String, BasketInput.Remove.Product>): Completable {
        // The add runs first. If the basket removal fails afterwards, the product stays in both
        // places.
        return addToSavedItems(productId.first)
            .andThen(basketRepos.removeFromBasket(productId.second))
            .doOnSubscribe(SavedItemRepositoryMoveToSavedItemsClosure(productId))
            .doOnError(SavedItemRepositoryMoveToSavedItemsClosure2(productId))
            .doOnComplete { Timber.d("SavedItemRepository.moveToSavedItems: $productId") }
            .subscribeOn(scheduler)
    }

    override fun removeFromSavedItems(productId: String): Completable {
        // A product missing from the id cache fails at once with SavedItemNotFoundInCache, and no
        // network call is made. The cache must be loaded before a removal can work.
        return (savedItemIds[productId]
            ?.let { uacapi.removeFromWishlistProduct(it) } ?: Single.error(SavedItemNotFoundInCache(productId)))
            .doOnSubscribe(SavedItemRepositoryRemoveFromSavedItemsClosure2(productId))
            .doOnError(SavedItemRepositoryRemoveFromSavedItemsClosure3(productId))
            .doOnSuccess(SavedItemRepositoryRemoveFromSavedItemsClosure4(productId))
            .doOnSuccess { savedItemIds.remove(productId) }
            .doOnSuccess { it ->
                savedItemIds.putAll(it.itemIds)

                // The local entry is dropped before the response ids are merged back in. The
                // server's list decides the final state.
                badgeSubject.onNext(it.totalCount)

                pagingSource?.invalidate()

                refreshWishlistData()
            }
            .ignoreElement()
            .subscribeOn(scheduler)
    }

    internal fun toPage(savedItemsResult: SavedItemsResultDTO): PagingSource.LoadResult<String, SavedItemDTO> {
        val savedItems = savedItemsResult.savedItems
        val pageInfo = savedItemsResult.pageInfo

        // An empty or missing endCursor means there is no next page. prevKey is always null, so
        // pages load forward only.
        val key = pageInfo?.endCursor?.takeIf { it.isNotEmpty() }

        return PagingSource.LoadResult.Page(
            data = savedItems,
            prevKey = null,
            nextKey = key
        )
    }
}
