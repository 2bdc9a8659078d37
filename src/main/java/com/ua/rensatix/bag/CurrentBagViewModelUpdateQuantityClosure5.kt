package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class CurrentBagViewModelUpdateQuantityClosure5(
    private val itemId: String,
    private val quantity: Int
) :
    Consumer<Throwable> {

    override fun accept(it: Throwable) {
        // Logs the item id and quantity at error level. The throwable is not passed to Timber.
        Timber.e("CurrentBagViewModel.updateQuantity: itemId:$itemId, quantity:$quantity")
    }
}
