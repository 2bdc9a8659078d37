package com.ua.rensatix.common.log

/**
 * A logged event that triggers when a login with ID.me has been successful
 * @param idMeType The type of ID.me login being done.
 */
class IdMeLoginSuccess(idMeType: String) : AnalyticActionEvent(
    action = "id-me success",
    pageName = "checkout|ID-me|success",
    siteSection = "checkout",
    otherValues = listOf(
        "ua.page.idme.type" to idMeType,
        "ua.page.idme.redeemsuccess" to "1",
        "ua.page.idme.success" to "1",
        "&&events" to "event18"
    )
)
