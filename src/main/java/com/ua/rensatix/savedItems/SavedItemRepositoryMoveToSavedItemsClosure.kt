package com.ua.rensatix.savedItems

import com.ua.zenvenix.ecomm.models.BasketInput
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * The pair holds the saved-item id and the basket product that is removed from the basket.
 */
internal class SavedItemRepositoryMoveToSavedItemsClosure(private val productId: Pair<String, BasketInput.Remove.Product>) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        Timber.d("SavedItemRepository.moveToSavedItems: $productId")
    }
}
