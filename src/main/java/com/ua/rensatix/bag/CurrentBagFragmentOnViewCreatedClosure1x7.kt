package com.ua.rensatix.bag

import b9.g_2
import timber.log.Timber

/**
 * Error handler for the fragment's basket items stream; it only logs, so the spinner stays as it
 * was.
 */
object CurrentBagFragmentOnViewCreatedClosure1x7 : g_2<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "CurrentBagFragment.basketItemsObservable:")
    }

}
