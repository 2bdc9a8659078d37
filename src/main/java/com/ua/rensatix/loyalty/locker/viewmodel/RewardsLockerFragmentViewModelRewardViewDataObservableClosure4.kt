package com.ua.rensatix.loyalty.locker.viewmodel

import k7.g
import timber.log.Timber

/**
 * Logs the stream error only. Nothing here recovers from it or emits a fallback value.
 */
internal object RewardsLockerFragmentViewModelRewardViewDataObservableClosure4 : g<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "RewardsLockerFragmentViewModel.rewardViewDataObservable: ")
    }
}
