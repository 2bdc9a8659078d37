package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.BiFunction

internal object CurrentBagViewModelItemOutOfStockObservableClosure :
    BiFunction<Boolean?, CartDialogState?, Boolean> {

    override fun apply(isOOS: Boolean?, showDialogState: CartDialogState?): Boolean {
        // A null isOOS throws here. The result is true only when the item is out of stock and the
        // state is Show.
        return isOOS!! && showDialogState == Show
    }
}
