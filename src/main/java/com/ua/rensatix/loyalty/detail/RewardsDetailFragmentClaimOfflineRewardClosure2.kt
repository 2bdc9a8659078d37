package com.ua.rensatix.loyalty.detail

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Subscribe hook that only logs which reward id is being claimed; it never touches the view.
 */
internal class RewardsDetailFragmentClaimOfflineRewardClosure2(
    private val rewardId: Int
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        Timber.d("RewardsDetailFragment.claimOfflineReward:$rewardId")
    }
}
