package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Predicate

/**
 * A filter step that passes the combined flag through unchanged.
 */
internal object CurrentBagViewModelItemOutOfStockObservableClosure2 : Predicate<Boolean> {

    override fun test(isOOSAndShouldShow: Boolean): Boolean {

        // Let only true values through: an item is out of stock and the dialog is to be shown
        return isOOSAndShouldShow
    }
}
