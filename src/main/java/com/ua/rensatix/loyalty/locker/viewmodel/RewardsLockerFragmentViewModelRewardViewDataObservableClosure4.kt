package com.ua.rensatix.loyalty.locker.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs the stream error only. Nothing here recovers from it or emits a fallback value.
 */
internal object RewardsLockerFragmentViewModelRewardViewDataObservableClosure4 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "RewardsLockerFragmentViewModel.rewardViewDataObservable: ")
    }
}
