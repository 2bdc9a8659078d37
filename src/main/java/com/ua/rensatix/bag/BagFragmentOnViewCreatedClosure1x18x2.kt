package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Consume the saved bag item event observable which error.
 */
internal object BagFragmentOnViewCreatedClosure1x18x2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Only logs; nothing in the UI changes on this error.
        Timber.e(it, "BagFragment.savedBagEventObservable:");
    }
}
