package app.rewards

enum class LoyaltyEventStatus {
    PENDING,
    APPROVED,
    REJECTED,
    /**
     * Fallback value for statuses not covered by the named constants.
     */
    UNKNOWN
}
