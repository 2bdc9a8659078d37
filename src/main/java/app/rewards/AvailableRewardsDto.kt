package app.rewards

data class AvailableRewardsDto(
    val loyaltyPointsBalance: Int,
    val rewardGroups: List<RewardGroupDto>
){
    /**
     * Empty companion lets extension functions be declared on the type itself.
     */
    companion object
}
