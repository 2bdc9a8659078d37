package com.ua.rensatix.savedItems

import com.ua.zenvenix.ecomm.models.BasketInput
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a failed basket move together with the product that was being added.
 */
internal class SavedItemRepositoryMoveToBasketClosure3(private val product: BasketInput.Add.Product) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "SavedItemRepository.moveToBasket: $product")
    }
}
