package com.ua.rensatix.savedItems

import android.util.LruCache
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.savedItems.data.SavedItemsDataManager
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemsResultDTO
import com.ua.zenvenix.ecomm.dto.savedItems.WishlistSession
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import retrofit2.HttpException
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

/**
 * Fetches saved items, keeps the shared LRU cache in step and sends each outcome as a Notification
 * on one subject.
 */
class SavedItemsDataManagerImpl(private val uacapi: Uacapi, private val lruCache: LruCache<Any, Any>) : SavedItemsDataManager {
    /**
     * A PublishSubject sends nothing to late subscribers, so a response that arrives before
     * subscription is lost.
     */
    private val savedItemsDataSubject = PublishSubject.create<Notification<SavedItemsResultDTO>>()
    /**
     * Each call starts a new request and returns the same shared subject, which also carries
     * results of earlier calls.
     */
    override fun getSavedItemsData(previousEndCursor: String?): Observable<Notification<SavedItemsResultDTO>> {
        getSavedItemsSubscription(previousEndCursor)
        return savedItemsDataSubject
    }

    /**
     * The returned Disposable is not kept by the caller, so the request cannot be cancelled from
     * here.
     */
    private fun getSavedItemsSubscription(previousEndCursor: String?): Disposable {
        return uacapi.getWishlist(previousEndCursor)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ wishlistSession: WishlistSession ->
                val result = wishlistSession.getOrNull() ?: SavedItemsResultDTO(0, 0, null)
                // A response without a result counts as zero items, so the stored total is reset
                // to 0.
                Timber.i("No. of saved items cached for user: %d",
                         result.totalCount)
                EcommUiUtils.updateTotalNumberOfSavedItems(lruCache,
                                                           result.totalCount)
                // No cursor means the first page, which replaces the cache; later pages are appended
                if (previousEndCursor == null) {
                    EcommUiUtils.updateSavedItemsCache(lruCache,
                                                       result)
                } else {
                    EcommUiUtils.addToSavedItemsCache(lruCache,
                                                      result)
                }
                // Errors go through as Notification values rather than onError, so the subject
                // stays usable for later requests.
                savedItemsDataSubject.onNext(Notification.createOnNext(result))
            }) { e: Throwable ->
                if (e is UacapiApolloException) {
                    Timber.i("UACAPI exception - type: %s, errorMessage: %s",
                             "" + e.type,
                             e.errorMessage)
                } else if (e is HttpException) {
                    Timber.i("Http error code: %d - message %s",
                             e.code(),
                             e.message())
                } else {
                    Timber.w(e,
                             "Fetch Saved Items call failed")
                }

                // Every failure type, after its own log line, reaches subscribers the same way.
                savedItemsDataSubject.onNext(Notification.createOnError(e))
            }
    }
}
