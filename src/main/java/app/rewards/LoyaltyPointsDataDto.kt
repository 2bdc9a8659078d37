package app.rewards

data class LoyaltyPointsDataDto(
    val loyaltyPointsBalance: Int,
    val loyaltyEvents: List<LoyaltyEvent>
){
    /**
     * Empty companion lets extension functions be declared on the type itself.
     */
    companion object
}
