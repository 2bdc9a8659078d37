package com.ua.rensatix.loyalty

import com.ua.rensatix.loyalty.data.RewardCardViewData

/**
 * One titled reward group as shown in the rewards grid.
 */
data class RewardViewData(val rewardGroupName: String,
                          val rewards: List<RewardCardViewData>)
