package com.ua.rensatix.bag

import b9.g_2
import timber.log.Timber

/**
 * Error handler for the adapter's basket items stream; it only logs.
 */
object CurrentBagFragmentOnViewCreatedClosure1x5x5 : g_2<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "CurrentBagAdapter.basketItemsObservable:")
    }
}
