/*
 * One reward group with its rewards and display pages, each list matched by groupId;
 * RewardsDao_Impl fills it with per-group queries.
 */
package com.ua.melmera.entity

import androidx.room.Embedded
import androidx.room.Relation

data class RewardGroupWithDetails(
    @Embedded val rewardGroup: RewardGroupEntity,
    @Relation(parentColumn = "rewardGroupId", entityColumn = "groupId")
    val rewards: List<RewardEntity>,
    @Relation(parentColumn = "rewardGroupId", entityColumn = "groupId")
    val loyaltyRewardPages: List<LoyaltyRewardPageEntity>
)
