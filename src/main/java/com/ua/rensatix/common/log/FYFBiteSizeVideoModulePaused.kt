package com.ua.rensatix.common.log

/**
 * Logs pausing the bite-size video module on explore; the event number appears in both the action
 * and the events params.
 */
class FYFBiteSizeVideoModulePaused: AnalyticActionEvent(
    action = "event329:explore|biteSizeVideoModule",
    pageName = "explore|biteSizeVideoModule",
    siteSection = "explore|biteSizeVideoModule",
    otherValues = listOf("events" to "event329", "&&events" to "event329")
)
