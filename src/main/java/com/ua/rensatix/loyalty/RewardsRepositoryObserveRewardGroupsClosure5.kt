package com.ua.rensatix.loyalty

import b9.g_2
import timber.log.Timber

// Logs errors raised while observing reward groups.
internal object RewardsRepositoryObserveRewardGroupsClosure5 : g_2<Throwable> {
    /**
     * Logs only; the error still reaches downstream handlers unchanged.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "RewardsRepository.observeRewardGroups.doOnError:")
    }
}
