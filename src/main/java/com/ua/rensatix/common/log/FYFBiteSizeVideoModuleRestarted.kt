package com.ua.rensatix.common.log

/**
 * Logs restarting the bite-size video module on explore; the event number appears in both the
 * action and the events params.
 */
class FYFBiteSizeVideoModuleRestarted: AnalyticActionEvent(
    analyticAction = "event332:explore|biteSizeVideoModule",
    analyticPage = "explore|biteSizeVideoModule",
    analyticSiteSection = "explore|biteSizeVideoModule",
    additionalParams = listOf("events" to "event332", "&&events" to "event332")
)
