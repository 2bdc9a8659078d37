package app.rewards

enum class RewardFlowType {
    ONLINE_DOLLAR_OFF,
    INSTORE_DOLLAR_OFF,
    GENERIC_REWARD,
    FREE_PRODUCT,
    BIRTHDAY_REWARD,
    SWEEPSTAKE,
    MEMBERPERK_URLCTA,
    MEMBERPERK_MMR,
    MEMBERPERK_VIDEO,
    MEMBERPERK_VIDEO_SERIES,
    MEMBERPERK_PAGECTA,
    /**
     * Fallback value for flow types not covered by the named constants.
     */
    UNKNOWN
}
