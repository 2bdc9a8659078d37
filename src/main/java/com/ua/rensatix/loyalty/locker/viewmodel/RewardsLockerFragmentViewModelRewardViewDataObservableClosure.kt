package com.ua.rensatix.loyalty.locker.viewmodel

import app.rewards.RewardGroupDto
import io.reactivex.rxjava3.functions.BiFunction

internal object RewardsLockerFragmentViewModelRewardViewDataObservableClosure: BiFunction<List<RewardGroupDto>, Int, List<RewardGroupDto>> {
    override fun apply(rewardGroupDto: List<RewardGroupDto>, points: Int): List<RewardGroupDto> {
        // Group order and count are kept. A group whose rewards all cost more than points stays
        // with an empty list. For example, with points 500, a 500 reward is kept and a 501 reward
        // is dropped.
        return rewardGroupDto.map { rewardGroup ->
            // keep only rewards whose points do not exceed the given points
            rewardGroup.copy(
                rewardsDto = rewardGroup.rewardsDto.filter { it.points <= points }
            )
        }
    }
}
