package com.ua.rensatix.common.log

/**
 * Logs a view of the loyalty points history; page and state are the same string.
 */
class PointHistoryViewed : AnalyticStateEvent(analyticPage = "loyalty|points-history", analyticState = "loyalty|points-history", analyticSiteSection = "loyalty locker")
