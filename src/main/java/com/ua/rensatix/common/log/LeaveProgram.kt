package com.ua.rensatix.common.log

/**
 * Logs leaving the loyalty program from the locker page.
 */
class LeaveProgram : AnalyticActionEvent(
    analyticAction = "unsubscribe",
    analyticPage = "loyalty|locker",
    analyticSiteSection = "loyalty locker",
    additionalParams = listOf("&&events" to "event176,event328")
)
