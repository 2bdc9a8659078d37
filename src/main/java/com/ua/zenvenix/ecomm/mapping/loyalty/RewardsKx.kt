package com.ua.zenvenix.ecomm.mapping.loyalty

import com.ua.zenvenix.ecomm.uacapi.model.AvailableRewardsToClaimQuery
import app.rewards.AvailableRewardsDto
import app.rewards.CtaPage
import app.rewards.Reward
import app.rewards.RewardCategory
import app.rewards.RewardDisplayPage
import app.rewards.RewardFlowType
import app.rewards.RewardGroupDto

fun AvailableRewardsToClaimQuery.AvailableRewardsToClaim.toAvailableRewardsToClaimDto(): AvailableRewardsDto {
    // A missing balance is reported as 0 points rather than null.
    val total = loyaltyPointsBalance ?: 0
    // Null groups are skipped, and null rewards within a group are filtered out before mapping.
    val groups = rewardGroups.mapNotNull { rewardGroup ->
        rewardGroup?.let {
            // Unknown enum raw values fall back per field: flow type to UNKNOWN, reward type to
            // BASE, display pages to UNKNOWN.
            RewardGroupDto(
                rewardGroupId = it.id,
                name = it.name,
                displayName = it.displayName,
                heroUrl = it.heroUrl ?: "",
                logoUrl = it.logoUrl ?: "",
                orderIndex = it.orderIndex ?: 0,

                rewardsDto = it.rewards.filterNotNull().map { rewardDto ->
                    Reward(
                        rewardId = rewardDto.rewardID,
                        rewardFlowType = rewardDto.rewardFlowType.rawValue.enumFromString(
                            RewardFlowType.UNKNOWN
                        ),
                        name = rewardDto.name,
                        imageUrl = rewardDto.imageUrl,
                        instructions = rewardDto.instructions ?: "",
                        points = rewardDto.points,
                        posCode = rewardDto.posCode ?: "",
                        rewardType = rewardDto.rewardType.rawValue.enumFromString(
                            RewardCategory.BASE
                        ),
                        status = rewardDto.status ?: false,
                        pointsDeficit = rewardDto.pointsDeficit,

                        ctaPage = (rewardDto.ctaPage?.rawValue ?: "").enumFromString(CtaPage.UNKNOWN),

                        ctaUrl = rewardDto.ctaURL ?: "",
                        productId = rewardDto.productID ?: "",
                        rewardCta = rewardDto.rewardCTA,
                        subTitle1 = rewardDto.subTitle1 ?: "",
                        subTitle2 = rewardDto.subTitle2 ?: "",
                        title = rewardDto.title,
                        visible = rewardDto.visible
                    )
                },

                displayOnPages = it.displayOnPages.map { page ->
                    page.rawValue.enumFromString(RewardDisplayPage.UNKNOWN)
                }
            )
        }
    }
    // Group order follows the response; orderIndex defaults to 0 and is not used for sorting here.
    return AvailableRewardsDto(total, groups)
}
