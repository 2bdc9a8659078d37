package com.ua.rensatix.common.log

/**
 * Logs FYF login; the search type param repeats the action string.
 */
class FYFLogin() : AnalyticActionEvent(
    action = "event89:fyf",
    pageName = "fyf",
    siteSection = "fyf",
    otherValues = listOf(
        "events" to "event89",
        "&&events" to "event89",
        "ua.search.searchType" to "event89:fyf"
    )
)
