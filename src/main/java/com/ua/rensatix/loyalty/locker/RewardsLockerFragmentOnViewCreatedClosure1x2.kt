package com.ua.rensatix.loyalty.locker

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors of availablePointsObservable in [RewardsLockerFragment].
 */
internal object RewardsLockerFragmentOnViewCreatedClosure1x2 : Consumer<Throwable> {

    /**
     * Only logs; the points display keeps whatever it last showed.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "RewardsLockerFragment.availablePointsObservable:")
    }
}
