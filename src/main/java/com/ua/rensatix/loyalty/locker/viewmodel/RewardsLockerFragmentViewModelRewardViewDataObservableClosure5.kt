package com.ua.rensatix.loyalty.locker.viewmodel

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs every emitted list at debug level, using each item's toString output.
 */
internal object RewardsLockerFragmentViewModelRewardViewDataObservableClosure5 : Consumer<List<RewardViewData>> {
    override fun accept(it: List<RewardViewData>) {
        Timber.d("RewardsLockerFragmentViewModel.rewardViewDataObservable: $it")
    }
}
