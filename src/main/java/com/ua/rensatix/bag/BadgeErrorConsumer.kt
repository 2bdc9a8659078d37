package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors of the badge observable
 */
internal object BadgeErrorConsumer : Consumer<Throwable> {
    /**
     * Logs the error; the badge subscription ends, and itemCountSubject keeps its last value.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "BagFragmentViewModel.badgeObservable:")
    }
}
