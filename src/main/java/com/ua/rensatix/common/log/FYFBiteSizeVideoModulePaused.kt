package com.ua.rensatix.common.log

/**
 * Logs pausing the bite-size video module on explore; the event number appears in both the action
 * and the events params.
 */
class FYFBiteSizeVideoModulePaused: AnalyticActionEvent(
    analyticAction = "event329:explore|biteSizeVideoModule",
    analyticPage = "explore|biteSizeVideoModule",
    analyticSiteSection = "explore|biteSizeVideoModule",
    additionalParams = listOf("events" to "event329", "&&events" to "event329")
)
