package com.ua.rensatix.pdp

import k7.g
import timber.log.Timber

/**
 * Error handler for the size title stream; it only logs.
 */
internal object MiniProductDetailDialogFragmentOnViewCreatedClosure1x17 : g<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "MiniProductDetailDialogFragment.sizeTitleStatusObservable: ")
    }
}
