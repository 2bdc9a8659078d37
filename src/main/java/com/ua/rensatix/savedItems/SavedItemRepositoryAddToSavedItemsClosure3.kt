package com.ua.rensatix.savedItems

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a failed add together with the product id; the error is not rethrown here.
 */
internal class SavedItemRepositoryAddToSavedItemsClosure3(private val productId: String) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "SavedItemRepository.addToSavedItems: $productId")
    }
}
