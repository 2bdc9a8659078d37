package com.ua.rensatix.savedItems

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a failed remove together with the product id; the error is not rethrown.
 */
internal class SavedItemRepositoryRemoveFromSavedItemsClosure3(private val productId: String) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "SavedItemRepository.removeFromSavedItems: $productId")
    }
}
