package com.ua.rensatix.savedItems

import com.ua.zenvenix.ecomm.models.BasketInput
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a failed move to saved items with both parts of the pair.
 */
internal class SavedItemRepositoryMoveToSavedItemsClosure2(private val productId: Pair<String, BasketInput.Remove.Product>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "SavedItemRepository.moveToSavedItems: $productId")
    }
}
