package app.rewards

data class Reward(
    val rewardId: Int,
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
    val visible: Boolean,
    ) {
    /**
     * Empty companion lets extension functions be declared on the type itself; status and visible
     * are separate flags.
     */
    companion object
}
