package com.ua.rensatix.savedItems

import com.ua.zenvenix.ecomm.models.BasketInput
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Product is nullable here, so the log may show null when nothing is being moved.
 */
internal class SavedItemRepositoryMoveToBasketClosure2(private val product: BasketInput.Add.Product?) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        Timber.d("SavedItemRepository.moveToBasket: $product")
    }
}
