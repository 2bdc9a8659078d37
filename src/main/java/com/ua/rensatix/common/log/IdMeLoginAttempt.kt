package com.ua.rensatix.common.log

/**
 * Initiate login attempt via ID.me.
 */
class IdMeLoginAttempt() : AnalyticActionEvent(
    analyticAction = "id-me attempt",
    analyticPage = "checkout|ID-me|attempt",
    analyticSiteSection = "checkout",
    additionalParams = listOf(
        "ua.page.idme.attempt" to "1"
    )
)
