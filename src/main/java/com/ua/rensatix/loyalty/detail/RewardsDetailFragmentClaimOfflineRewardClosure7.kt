package com.ua.rensatix.loyalty.detail

import com.ua.rensatix.loyalty.data.RewardCardViewData
import timber.log.Timber
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs the reward id taken from the card data when the claim is subscribed.
 */
internal class RewardsDetailFragmentClaimOfflineRewardClosure7(
    private val data: RewardCardViewData
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        Timber.d("RewardsDetailFragment.claimOfflineReward:${data.rewardId}")
    }
}
