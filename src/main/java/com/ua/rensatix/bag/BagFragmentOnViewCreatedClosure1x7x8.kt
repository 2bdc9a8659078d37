package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object BagFragmentOnViewCreatedClosure1x7x8 : Consumer<Throwable> {
    /**
     * Only logs; the adapter keeps its last list.
     */
    override fun accept(it: Throwable) {
        Timber.e(it,"BagFragment.basketItemsObservable:")
    }
}
