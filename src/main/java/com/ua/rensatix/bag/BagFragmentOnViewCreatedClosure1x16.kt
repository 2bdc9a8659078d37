package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors from the subtotal view observable.
 */
internal object BagFragmentOnViewCreatedClosure1x16 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Only logs; the subtotal views keep their last values.
        Timber.e(it, "BagFragment.subtotalViewObservable: ")
    }
}
