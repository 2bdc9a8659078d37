package app.rewards

data class RewardGroupDto(
    val rewardGroupId: Int,
    val name: String,
    val displayName: String,
    val heroUrl: String,
    val logoUrl: String,
    val orderIndex: Int,
    val rewardsDto: List<Reward>,
    val displayOnPages: List<RewardDisplayPage>,
) {
    /**
     * Empty companion lets extension functions be declared on the type itself; orderIndex is an
     * ordering key.
     */
    companion object
}
