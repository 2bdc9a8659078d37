package com.ua.rensatix.bag

import k7.c_2

internal object CurrentBagViewModelItemOutOfStockObservableClosure :
    c_2<Boolean?, CartDialogState?, Boolean> {

    override fun apply(isOOS: Boolean?, showDialogState: CartDialogState?): Boolean {
        // A null isOOS throws here. The result is true only when the item is out of stock and the
        // state is Show.
        return isOOS!! && showDialogState == Show
    }
}
