package com.ua.rensatix.loyalty.locker.viewmodel

import com.ua.rensatix.loyalty.data.RewardCardViewData
import io.reactivex.rxjava3.functions.Function

internal class RewardsLockerFragmentViewModelDeeplinkEventsClosure1x1x3(private val rewardId: String): Function<List<RewardCardViewData>, RewardsLockerFragmentViewModel.RewardDetailDeeplinkEvent> {
    override fun apply(rewards: List<RewardCardViewData>): RewardsLockerFragmentViewModel.RewardDetailDeeplinkEvent {
        // The rewardId is compared as text, so it must match rewardId.toString() exactly. The
        // first match wins when duplicates exist, and an empty list yields RewardNotFound.
        return rewards.find { it.rewardId.toString() == rewardId }
                            ?.let {
                                RewardsLockerFragmentViewModel.ShowRewardDetail(it)
                            }
                            ?: run {
                                RewardsLockerFragmentViewModel.RewardNotFound
                            }
    }
}
