package com.ua.rensatix.pdp

import k7.g
import timber.log.Timber

/**
 * Logs errors from the add-to-bag state stream and leaves the UI unchanged.
 */
object MiniProductDetailDialogFragmentOnViewCreatedClosure1x26 : g<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "MiniProductDetailDialogFragment.addToBagStateObservable:")
    }
}
