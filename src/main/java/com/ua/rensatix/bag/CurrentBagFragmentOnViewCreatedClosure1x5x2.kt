package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for the bag adapter stream; it only logs.
 */
object CurrentBagFragmentOnViewCreatedClosure1x5x2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "CurrentBagFragment.bagAdapterObservable:")
    }
}
