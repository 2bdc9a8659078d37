/*
 * Stores one reward as a Room row under its group and converts between that row and the app's
 * Reward model. The secondary constructor builds a row from a Reward plus the group it is filed
 * under. toReward leaves groupId out when it rebuilds the model.
 */
package com.ua.melmera.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import app.rewards.CtaPage
import app.rewards.RewardCategory
import app.rewards.Reward
import app.rewards.RewardFlowType

/**
 * One reward of a group; deleting the group deletes its rewards.
 */
@Entity(
    primaryKeys = ["rewardId", "groupId"],
    indices = [Index("groupId")],
    foreignKeys = [ForeignKey(
        entity = RewardGroupEntity::class,
        parentColumns = ["rewardGroupId"],
        childColumns = ["groupId"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class RewardEntity(
    val rewardId: Int,
    val groupId: Int,
    val rewardFlowType: RewardFlowType,
    val name: String,
    val imageUrl: String,
    val instructions: String,
    val points: Int,
    val posCode: String,
    val rewardType: RewardCategory,
    val status: Boolean,
    val pointsDeficit: Int,
    val ctaPage: CtaPage,
    val ctaUrl: String,
    val productId: String,
    val rewardCta: String,
    val subTitle1: String,
    val subTitle2: String,
    val title: String,
    val visible: Boolean
) {
    /**
     * groupId comes from the caller, not from the Reward; because the key is rewardId with
     * groupId, one reward filed under two groups becomes two rows.
     */
    constructor(dto: Reward, groupId: Int) : this(
        dto.rewardId, groupId, dto.rewardFlowType, dto.name, dto.imageUrl, dto.instructions,
        dto.points, dto.posCode, dto.rewardType, dto.status, dto.pointsDeficit, dto.ctaPage,
        dto.ctaUrl, dto.productId, dto.rewardCta, dto.subTitle1, dto.subTitle2, dto.title, dto.visible
    )

    /**
     * Arguments are positional and must follow Reward's parameter order.
     */
    fun toReward() = Reward(
        rewardId, rewardFlowType, name, imageUrl, instructions, points, posCode, rewardType, status,
        pointsDeficit, ctaPage, ctaUrl, productId, rewardCta, subTitle1, subTitle2, title, visible
    )
}
