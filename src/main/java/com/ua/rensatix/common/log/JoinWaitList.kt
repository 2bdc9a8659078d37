package com.ua.rensatix.common.log

/**
 * Logs joining the loyalty waitlist under loyalty enrollment.
 */
class JoinWaitList : AnalyticActionEvent(
    analyticAction = "waitlist",
    analyticPage = "loyalty|join-waitlist",
    analyticSiteSection = "loyalty enrollment",
    additionalParams = listOf("&&events" to "event176,event326")
)
