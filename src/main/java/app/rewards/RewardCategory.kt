package app.rewards

/**
 * No UNKNOWN fallback here, unlike the sibling enums.
 */
enum class RewardCategory {
    BASE,
    BIRTHDAY,
    ANNIVERSARY
}
