package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object BagFragmentOnViewCreatedClosure1x7x5 : Consumer<Throwable> {
    /**
     * Only logs; the adapter keeps its last loyalty status.
     */
    override fun accept(it: Throwable) {
        Timber.e(it,"BagFragment.onViewCreated:isLoyaltyEnabledObservable")
    }
}
