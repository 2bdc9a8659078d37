package com.ua.rensatix.loyalty

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

// Logs errors raised while observing reward groups.
internal object RewardsRepositoryObserveRewardGroupsClosure5 : Consumer<Throwable> {
    /**
     * Logs only; the error still reaches downstream handlers unchanged.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "RewardsRepository.observeRewardGroups.doOnError:")
    }
}
