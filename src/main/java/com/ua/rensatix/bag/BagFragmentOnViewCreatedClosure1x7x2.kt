package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object BagFragmentOnViewCreatedClosure1x7x2 : Consumer<Throwable> {
    /**
     * Only logs the bag adapter stream error.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "BagFragment.bagAdapterObservable:")
    }
}
