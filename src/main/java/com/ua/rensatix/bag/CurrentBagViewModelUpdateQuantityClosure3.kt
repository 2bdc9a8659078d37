package com.ua.rensatix.bag

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class CurrentBagViewModelUpdateQuantityClosure3(
    private val itemId: String,
    private val quantity: Int
) :
    Consumer<Disposable> {

    override fun accept(it: Disposable) {
        // Logs the item id and requested quantity on emission. The emitted value is unused.
        Timber.d("CurrentBagViewModel.updateQuantity: itemId:$itemId, quantity:$quantity")
    }
}
