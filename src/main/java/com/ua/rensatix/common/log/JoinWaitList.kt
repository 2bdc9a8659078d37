package com.ua.rensatix.common.log

/**
 * Logs joining the loyalty waitlist under loyalty enrollment.
 */
class JoinWaitList : AnalyticActionEvent(
    action = "waitlist",
    pageName = "loyalty|join-waitlist",
    siteSection = "loyalty enrollment",
    otherValues = listOf("&&events" to "event176,event326")
)
