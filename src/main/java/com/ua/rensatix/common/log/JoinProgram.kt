package com.ua.rensatix.common.log

/**
 * Logs joining the loyalty program; action is caller-supplied and memberType defaults to
 * "current_member".
 */
class JoinProgram(action: String, memberType: String = "current_member") :
    AnalyticActionEvent(
        analyticAction = action,
        analyticPage = "loyalty|join-program",
        analyticSiteSection = "loyalty enrollment",
        additionalParams = listOf("ua.user.memberType" to memberType, "&&events" to "event176,event327")
    )
