package com.ua.rensatix.pdp

import k7.g
import timber.log.Timber

/**
 * Logs failures of the price stream; the shown price stays unchanged.
 */
internal object QuickAddToBagDialogFragmentOnViewCreatedClosure1x9 : g<Throwable> {

    override fun accept(it: Throwable) {
        Timber.e(it, "QuickAddToBagDialogFragment.productInfoViewModel.priceObservable: ")
    }

}
