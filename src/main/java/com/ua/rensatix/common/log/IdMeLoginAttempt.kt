package com.ua.rensatix.common.log

/**
 * Initiate login attempt via ID.me.
 */
class IdMeLoginAttempt() : AnalyticActionEvent(
    action = "id-me attempt",
    pageName = "checkout|ID-me|attempt",
    siteSection = "checkout",
    otherValues = listOf(
        "ua.page.idme.attempt" to "1"
    )
)
