package com.ua.rensatix.common.log

/**
 * Logs restarting the bite-size video module on explore; the event number appears in both the
 * action and the events params.
 */
class FYFBiteSizeVideoModuleRestarted: AnalyticActionEvent(
    action = "event332:explore|biteSizeVideoModule",
    pageName = "explore|biteSizeVideoModule",
    siteSection = "explore|biteSizeVideoModule",
    otherValues = listOf("events" to "event332", "&&events" to "event332")
)
