package com.ua.rensatix.loyalty.data

/**
 * The raw detail is private and only displayDetail is exposed, so views bind the display form.
 */
data class LoyaltyEventsData(
    private val detail: String,
    val displayDetail: String,
    val createdAt: String,
    val loyaltyPoints: String,
    val pointsColor: Int,
    val plusMinusLabel: String
) {
    companion object
}
