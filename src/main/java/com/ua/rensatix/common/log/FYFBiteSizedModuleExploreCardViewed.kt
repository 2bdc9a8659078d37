package com.ua.rensatix.common.log

/**
 * Logs an explore card being viewed; page and state are the same "explore|name|position" string.
 */
class FYFBiteSizedModuleExploreCardViewed(exploreCardName: String, position: Int) : AnalyticStateEvent(
    pageName = "explore|$exploreCardName|${position}",
    state = "explore|$exploreCardName|${position}",
    siteSection = "explore"
)
