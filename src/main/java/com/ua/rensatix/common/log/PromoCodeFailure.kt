package com.ua.rensatix.common.log

/**
 * Sealed; every subclass reports the same fixed "invalid promo" message.
 */
sealed class PromoCodeFailure(pageName: String, siteSection: String): AnalyticActionEvent(
    action = "promo fail",
    pageName = pageName,
    siteSection = siteSection,
    otherValues = listOf("ua.errorMessage" to "invalid promo")
)
