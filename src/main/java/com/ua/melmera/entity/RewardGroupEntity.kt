/*
 * A Room row for one reward group, keyed by rewardGroupId and built field for field from a
 * RewardGroupDto.
 */
package com.ua.melmera.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.rewards.RewardGroupDto

@Entity
data class RewardGroupEntity(
    @PrimaryKey val rewardGroupId: Int,
    val name: String,
    val displayName: String,
    val heroUrl: String,
    val logoUrl: String,
    val orderIndex: Int
) {
    constructor(dto: RewardGroupDto) : this(
        dto.rewardGroupId, dto.name, dto.displayName, dto.heroUrl, dto.logoUrl, dto.orderIndex
    )
}
