package com.ua.rensatix.common.log

/**
 * Logs play tapped in the bite-size video module; videoName and videoType are sent as their own
 * params alongside event330.
 */
class FYFBiteSizeVideoModulePlayTapped(
    videoName: String,
    videoType: String
): AnalyticActionEvent(
    action = "event330:explore|biteSizeVideoModule",
    pageName = "explore|biteSizeVideoModule",
    siteSection = "explore|biteSizeVideoModule",
    otherValues = listOf(
        "events" to "event330",
        "&&events" to "event330",
        "ua.page.fyf.video.name" to videoName,
        "ua.page.fyf.video.type" to videoType
    )
)
