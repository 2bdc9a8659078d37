package com.ua.rensatix.common.log

/**
 * Logs a view of the loyalty points history; page and state are the same string.
 */
class PointHistoryViewed : AnalyticStateEvent(pageName = "loyalty|points-history", state = "loyalty|points-history", siteSection = "loyalty locker")
