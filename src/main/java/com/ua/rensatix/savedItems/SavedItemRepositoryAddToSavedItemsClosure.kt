package com.ua.rensatix.savedItems

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Runs on subscription, so the log marks when an add request starts rather than when it finishes.
 */
internal class SavedItemRepositoryAddToSavedItemsClosure(private val productId: String) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        Timber.d("SavedItemRepository.addToSavedItems: $productId")
    }
}
