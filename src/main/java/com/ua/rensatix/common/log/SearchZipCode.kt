package com.ua.rensatix.common.log

/**
 * Sends the entered zip code as is together with event176.
 */
class SearchZipCode(zipCode: String): AnalyticActionEvent(
    action = "zip_code",
    pageName = "loyalty|zipcode",
    siteSection = "loyalty enrollment",
    otherValues = listOf("ua.user.zipcode" to zipCode, "&&events" to "event176")
)
