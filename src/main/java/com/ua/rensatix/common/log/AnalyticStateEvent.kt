package com.ua.rensatix.common.log

/**
 * The state string is the name tracked in Adobe, and it is separate from the page name.
 */
sealed class AnalyticStateEvent(
    val state: String,
    pageName: String,
    siteSection: String,
    otherValues: List<Pair<String, String>> = emptyList()
) : AnalyticEvent(pageName, siteSection, otherValues)
