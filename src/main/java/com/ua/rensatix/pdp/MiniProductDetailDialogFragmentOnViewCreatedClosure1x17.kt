package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for the size title stream; it only logs.
 */
internal object MiniProductDetailDialogFragmentOnViewCreatedClosure1x17 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "MiniProductDetailDialogFragment.sizeTitleStatusObservable: ")
    }
}
