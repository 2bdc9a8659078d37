package com.ua.rensatix.loyalty.locker

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors of footerClickSubject in [RewardsLockerFragment].
 */
internal object RewardsLockerFragmentOnViewCreatedClosure1x16 : Consumer<Throwable> {

    /**
     * Only logs the error; the footer click stream gets no fallback value here.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "RewardsLockerFragment.footerClickSubject:")
    }
}
