package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class CurrentBagFragmentViewModelUpdateQuantityClosure5(private val itemId: String, private val quantity: Int) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Error path logs the inputs only; the throwable itself is not recorded here.
        Timber.e("CurrentBagFragmentViewModel.updateQuantity: itemId:$itemId, quantity:$quantity")
    }
}
