package app.rewards

enum class RewardDisplayPage {
    MINI_HUB,
    MY_REWARDS_LOCKER,
    UA_REWARDS_GRID,
    /**
     * Fallback value for display pages not covered by the named constants.
     */
    UNKNOWN
}
