package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for the global message stream; it only logs.
 */
object CurrentBagFragmentOnViewCreatedClosure1x3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "CurrentBagFragment.globalMessageObservable:")
    }
}
