/*
 * A Room row pairing a reward group with one display page. The composite key allows each page once
 * per group, and the groupId index serves lookups and cascades by group.
 */
package com.ua.melmera.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import app.rewards.RewardDisplayPage

/**
 * A page a group is shown on; deleting the group deletes its pages.
 */
@Entity(
    primaryKeys = ["groupId", "displayPage"],
    indices = [Index("groupId")],
    foreignKeys = [ForeignKey(
        entity = RewardGroupEntity::class,
        parentColumns = ["rewardGroupId"],
        childColumns = ["groupId"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class LoyaltyRewardPageEntity(
    val groupId: Int,
    val displayPage: RewardDisplayPage
)
