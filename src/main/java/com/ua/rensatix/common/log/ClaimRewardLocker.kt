package com.ua.rensatix.common.log

/**
 * Adds the given action and page name to fixed loyalty prefixes, and every claim sends "event176".
 */
sealed class ClaimRewardLocker(
    action: String,
    pageName: String,
) : AnalyticActionEvent(
    action = "claimed-locker|$action",
    pageName = "loyalty|$pageName",
    siteSection = "loyalty locker",
    otherValues = listOf(
        "&&events" to "event176"
    )
)
