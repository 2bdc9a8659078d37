package com.ua.rensatix.common.log

/**
 * Logs closing the bite-size video module on explore; the event number appears in both the action
 * and the events params.
 */
class FYFBiteSizeVideoModuleClosed: AnalyticActionEvent(
    analyticAction = "event331:explore|biteSizeVideoModule",
    analyticPage = "explore|biteSizeVideoModule",
    analyticSiteSection = "explore|biteSizeVideoModule",
    additionalParams = listOf("events" to "event331", "&&events" to "event331")
)
