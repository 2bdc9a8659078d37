package com.ua.rensatix.common.log

/**
 * Logs joining the loyalty program; action is caller-supplied and memberType defaults to
 * "current_member".
 */
class JoinProgram(action: String, memberType: String = "current_member") :
    AnalyticActionEvent(
        action = action,
        pageName = "loyalty|join-program",
        siteSection = "loyalty enrollment",
        otherValues = listOf("ua.user.memberType" to memberType, "&&events" to "event176,event327")
    )
