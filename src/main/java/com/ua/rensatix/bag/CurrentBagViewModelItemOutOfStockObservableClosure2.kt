package com.ua.rensatix.bag

import k7.q_2

/**
 * A filter step that passes the combined flag through unchanged.
 */
internal object CurrentBagViewModelItemOutOfStockObservableClosure2 : q_2<Boolean> {

    override fun test(isOOSAndShouldShow: Boolean): Boolean {

        // Let only true values through: an item is out of stock and the dialog is to be shown
        return isOOSAndShouldShow
    }
}
