package com.ua.rensatix.loyalty.locker.viewmodel

import app.rewards.RewardGroupDto
import kotlin.comparisons.compareValues

class RewardsLockerFragmentViewModelRewardViewDataObservableApplyInlinedSortedByClosure2x1 : Comparator<RewardGroupDto> {
    /**
     * Groups sort ascending by orderIndex. Equal indexes compare as 0, so a stable sort keeps
     * their incoming order.
     */
    override fun compare(o1: RewardGroupDto, o2: RewardGroupDto) = compareValues(o1.orderIndex, o2.orderIndex)
}
