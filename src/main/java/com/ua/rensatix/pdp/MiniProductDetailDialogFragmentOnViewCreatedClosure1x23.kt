package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for the saved-item stream; it only logs.
 */
internal object MiniProductDetailDialogFragmentOnViewCreatedClosure1x23 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "MiniProductDetailDialogFragment.isSavedItemObservable: ")
    }
}
