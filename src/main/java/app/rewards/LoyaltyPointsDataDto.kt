package app.rewards

data class GetLoyaltyPointsDataDto(
    val loyaltyPointsBalance: Int,
    val loyaltyEvents: List<LoyaltyEventsDto>
){
    /**
     * Empty companion lets extension functions be declared on the type itself.
     */
    companion object
}
