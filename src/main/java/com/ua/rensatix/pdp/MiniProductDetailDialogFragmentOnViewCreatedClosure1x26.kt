package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors from the add-to-bag state stream and leaves the UI unchanged.
 */
object MiniProductDetailDialogFragmentOnViewCreatedClosure1x26 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "MiniProductDetailDialogFragment.addToBagStateObservable:")
    }
}
