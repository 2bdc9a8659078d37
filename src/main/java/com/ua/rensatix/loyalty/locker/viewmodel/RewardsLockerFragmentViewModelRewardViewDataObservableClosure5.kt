package com.ua.rensatix.loyalty.locker.viewmodel

import k7.g
import timber.log.Timber

/**
 * Logs every emitted list at debug level, using each item's toString output.
 */
internal object RewardsLockerFragmentViewModelRewardViewDataObservableClosure5 : g<List<RewardViewData>> {
    override fun accept(it: List<RewardViewData>) {
        Timber.d("RewardsLockerFragmentViewModel.rewardViewDataObservable: $it")
    }
}
