package com.ua.rensatix.common.log

/**
 * Sealed, so every action event is declared in this module.
 */
sealed class AnalyticActionEvent(
    val action: String,
    pageName: String,
    siteSection: String,
    otherValues: List<Pair<String, String>>
) : AnalyticEvent(pageName, siteSection, otherValues)
