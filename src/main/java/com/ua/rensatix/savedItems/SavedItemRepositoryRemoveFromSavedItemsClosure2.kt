package com.ua.rensatix.savedItems

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Runs on subscription, marking when a remove request starts.
 */
internal class SavedItemRepositoryRemoveFromSavedItemsClosure2(private val productId: String) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        Timber.d("SavedItemRepository.removeFromSavedItems: $productId")
    }
}
