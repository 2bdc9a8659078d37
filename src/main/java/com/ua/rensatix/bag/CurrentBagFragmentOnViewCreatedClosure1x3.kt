package com.ua.rensatix.bag

import b9.g_2
import timber.log.Timber

/**
 * Error handler for the global message stream; it only logs.
 */
object CurrentBagFragmentOnViewCreatedClosure1x3 : g_2<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "CurrentBagFragment.globalMessageObservable:")
    }
}
