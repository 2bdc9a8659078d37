package com.ua.rensatix.pdp

import k7.g
import timber.log.Timber

/**
 * Error handler for the product info stream; it only logs.
 */
internal object MiniProductDetailDialogFragmentOnViewCreatedClosure1x14 : g<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "MiniProductDetailDialogFragment.productInfoViewModel.productInfoObservable: ")
    }
}
