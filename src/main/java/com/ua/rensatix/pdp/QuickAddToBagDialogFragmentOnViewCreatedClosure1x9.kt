package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures of the price stream; the shown price stays unchanged.
 */
internal object QuickAddToBagDialogFragmentOnViewCreatedClosure1x9 : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Timber.e(it, "QuickAddToBagDialogFragment.productInfoViewModel.priceObservable: ")
    }

}
