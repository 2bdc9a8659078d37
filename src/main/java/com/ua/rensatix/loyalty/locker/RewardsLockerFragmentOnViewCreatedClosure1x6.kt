package com.ua.rensatix.loyalty.locker

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors of isWalletPassEnabled in [RewardsLockerFragment].
 */
internal object RewardsLockerFragmentOnViewCreatedClosure1x6 : Consumer<Throwable> {

    /**
     * Only logs; the mobile pass view keeps its last visibility.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "RewardsLockerFragment.isWalletPassEnabled:")
    }
}
