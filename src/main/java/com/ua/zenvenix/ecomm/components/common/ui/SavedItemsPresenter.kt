package com.ua.zenvenix.ecomm.components.common.ui

import android.util.LruCache

import com.ua.zenvenix.ecomm.components.common.ui.injection.scope.ActivityScope
import com.ua.zenvenix.ecomm.components.savedItems.data.SavedItemsDataManager
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemsResultDTO

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

/**
 * This is an Presenter for Saved Items in the host App.
 *
 * The responsibility of the presenter is to translate updates from the
 * [com.ua.zenvenix.ecomm.components.savedItems.data.SavedItemsDataManager] into the UI that will then be displayed in its view implementation.
 *
 * In order to communicate with its view, the presenter uses the view interface exposed by the
 * [com.ua.zenvenix.ecomm.components.common.ui.SavedItemsContract.View]
 */
@ActivityScope
class SavedItemsPresenter @Inject constructor(
    private val savedItemReposUi: SavedItemReposUi,
    private val lruCache: LruCache<Any, Any?>,
    private val savedItemsDataManager: SavedItemsDataManager
) : SavedItemsContract.Presenter {

    var savedItemsView: SavedItemsContract.View? = null
    private val subscriptions = CompositeDisposable()

    /**
     * The view is held until unBindView, and callbacks are skipped while no view is bound.
     */
    override fun bindView(view: SavedItemsContract.View) {
        this.savedItemsView = view
    }

    override fun getSavedItems(previousEndCursor: String?) {
        getSavedItemsSubscription(previousEndCursor)
    }

    /**
     * Drops the view; a load still running keeps the view it captured until unsubscribe cancels
     * it when the screen is destroyed.
     */
    override fun unBindView() {
        savedItemsView = null
    }

    override fun addSavedItem(productId: String) {
        savedItemReposUi.addToSavedItems(productId).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                Timber.d("SavedItemsPresenter.addSavedItem: $productId")
                savedItemsView?.onSavedItemAdded()
            }, {
                Timber.e(it, "SavedItemsPresenter.addSavedItem: $productId")
                savedItemsView?.onSavedItemsError(it)
            })
    }

    override fun removeSavedItem(productId: String) {
        savedItemReposUi.removeFromSavedItems(productId).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                Timber.d("SavedItemsPresenter.removeSavedItem: $productId")
                // Re-checks the saved list after removal rather than assuming that the removal
                // succeeded.
                savedItemsView?.onSavedItemRemoved(!savedItemReposUi.isSaved(productId))
            }, {
                Timber.e(it, "SavedItemsPresenter.removeSavedItem: $productId")
                savedItemsView?.onSavedItemsError(it)
            })
    }

    override fun isSavedItem(productId: String?): Boolean {
        // A null id is checked as an empty string, not rejected.
        val result = savedItemReposUi.isSaved(productId.orEmpty())
        Timber.d("SavedItemsPresenter.isSavedItem: productId:$productId, $result")
        return result
    }

    /**
     * The subscriber captures the view bound at call time, so a later bindView does not redirect
     * this result. The subscription is added to subscriptions, so unsubscribe cancels it.
     */
    private fun getSavedItemsSubscription(previousEndCursor: String?) {
        savedItemsDataManager.getSavedItemsData(previousEndCursor)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { subscriptions.add(it) }
            .subscribe(
                SavedItemsPresenter.SavedItemsSubscriber(
                    savedItemsView,
                    lruCache
                )
            )
    }

    /** Cancels every saved-items load; the screen calls this when it is destroyed. */
    fun unsubscribe() {
        subscriptions.clear()
    }

    /**
     * Each notification makes the subscriber re-read the saved items from the shared cache, not
     * from the notification itself.
     */
    private class SavedItemsSubscriber(
        private val savedItemsView: SavedItemsContract.View?,
        private val lruCache: LruCache<Any, Any?>
    ) : Observer<Notification<SavedItemsResultDTO>> {
        private var disposable: Disposable? = null

        override fun onComplete() {
            disposable?.dispose()
        }

        override fun onError(e: Throwable) {
            savedItemsView?.onSavedItemsError(e)
            disposable?.dispose()
        }

        override fun onSubscribe(d: Disposable) {
            this.disposable = d
        }

        override fun onNext(savedItemsNotification: Notification<SavedItemsResultDTO>) {
            // An error notification is passed to the view's error callback; a completion
            // notification without a value shows an empty list.
            if (savedItemsNotification.isOnError) {
                savedItemsNotification.error?.let { savedItemsView?.onSavedItemsError(it) }
            } else if (savedItemsNotification.value == null) {
                savedItemsView?.onSavedItems(HashMap(), null)
            } else {
                savedItemsNotification.value?.let { result ->
                    val savedItemResultsMap =
                        lruCache.get("SavedItemsCache") as? Map<String, SavedItemDTO>
                    if (savedItemResultsMap != null) {
                        Timber.d("No. of saved items sent back to the view: %d", savedItemResultsMap.keys.size)
                        savedItemsView?.onSavedItems(savedItemResultsMap, result.pageInfo)
                    } else {
                        Timber.d("Empty saved items map sent back to the view.")
                        savedItemsView?.onSavedItems(HashMap(), null)
                    }
                }
            }
        }
    }
}
