package com.ua.rensatix.common.log

/**
 * Logs closing the bite-size video module on explore; the event number appears in both the action
 * and the events params.
 */
class FYFBiteSizeVideoModuleClosed: AnalyticActionEvent(
    action = "event331:explore|biteSizeVideoModule",
    pageName = "explore|biteSizeVideoModule",
    siteSection = "explore|biteSizeVideoModule",
    otherValues = listOf("events" to "event331", "&&events" to "event331")
)
