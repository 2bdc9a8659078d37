package app.rewards

data class LoyaltyEvent(
    val status: LoyaltyEventStatus,
    val detail: String,
    val createdAt: String,
    val updatedAt: String,
    val points: Int,
    val displayDetail: String,
){
    /**
     * Empty companion lets extension functions be declared on the type itself.
     */
    companion object
}
