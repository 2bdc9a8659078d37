package com.ua.rensatix.common.log

/**
 * Logs leaving the loyalty program from the locker page.
 */
class LeaveProgram : AnalyticActionEvent(
    action = "unsubscribe",
    pageName = "loyalty|locker",
    siteSection = "loyalty locker",
    otherValues = listOf("&&events" to "event176,event328")
)
