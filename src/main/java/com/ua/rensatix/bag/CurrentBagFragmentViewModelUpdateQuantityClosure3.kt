package com.ua.rensatix.bag

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Runs on subscription, logging item id and requested quantity before the update request starts.
 */
class CurrentBagFragmentViewModelUpdateQuantityClosure3(private val itemId: String, private val quantity: Int) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.d("CurrentBagFragmentViewModel.updateQuantity: itemId:$itemId, quantity:$quantity")
    }
}
