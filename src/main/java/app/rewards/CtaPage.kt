package app.rewards

enum class CtaPage {
    NONE,
    PROFILE_PAGE,
    /**
     * Fallback value for CTA pages not covered by the named constants.
     */
    UNKNOWN
}
