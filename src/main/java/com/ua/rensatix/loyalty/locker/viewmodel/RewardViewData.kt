package com.ua.rensatix.loyalty.locker.viewmodel

import com.ua.rensatix.loyalty.data.RewardCardViewData

/**
 * Groups reward cards under one name for display.
 */
data class RewardViewData(
        val rewardGroupName: String,
        val rewards: List<RewardCardViewData>
)
