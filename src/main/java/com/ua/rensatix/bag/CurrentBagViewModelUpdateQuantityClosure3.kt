package com.ua.rensatix.bag

import j7.c_2
import k7.g
import timber.log.Timber

internal class CurrentBagViewModelUpdateQuantityClosure3(
    private val itemId: String,
    private val quantity: Int
) :
    g<c_2> {

    override fun accept(it: c_2) {
        // Logs the item id and requested quantity on emission. The emitted value is unused.
        Timber.d("CurrentBagViewModel.updateQuantity: itemId:$itemId, quantity:$quantity")
    }
}
