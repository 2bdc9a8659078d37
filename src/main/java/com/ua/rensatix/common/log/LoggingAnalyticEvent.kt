package com.ua.rensatix.common.log

import androidx.collection.arrayMapOf
import com.ua.velsania.model.commonV2.CtaV2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Extends Throwable so that an event can be passed to Timber as t and picked up by LogTree's type
 * check. The private constructor keeps every subclass nested in this file.
 */
abstract class LoggingAnalyticEvent private constructor(
    eventType: String,
    severity: String,
    message: String?,
    otherAttributes: List<Pair<String,Any?>> = emptyList(),
) : Throwable(message) {

    companion object{

        const val EVENT_DATE_TIME = "EventDateTime"
        const val EVENT_TYPE = "EventType"
        const val SEVERITY = "Severity"
        const val MESSAGE = "Message"
        const val CMS_CALL = "API"
        const val ENVIRONMENT = "Environment"
        const val BRANCH = "Branch"
    }

    /**
     * Common keys come first and extra attributes are added after them; a pair with a duplicate
     * key replaces the common value. Adding a List of pairs to the map produces a new read-only
     * Map.
     */
    val attributes = arrayMapOf(
        EVENT_DATE_TIME to currentDateTime,
        EVENT_TYPE to eventType,
        SEVERITY to severity,
        MESSAGE to message
    ) + otherAttributes

    class SavedItemDataIssue(message: String?, styleCode: String?): LoggingAnalyticEvent(
        eventType = "Bad Variant Product Saved Item",
        severity =  "WARN",
        message = message,
        otherAttributes = listOf("StyleCode" to styleCode)
    )

    class SearchError(message: String?): LoggingAnalyticEvent(
        eventType = "Search Error",
        severity = "ERROR",
        message = message
    )

    sealed class SearchFragmentLifecycle(stage: String): LoggingAnalyticEvent(
        eventType = "Search Fragment Lifecycle Tracking",
        severity = "INFO",
        message = stage
    ) {
        class Created : SearchFragmentLifecycle("created")
        class Started : SearchFragmentLifecycle("started")
    }

    class CaldetorException(message: String?): LoggingAnalyticEvent(
        eventType = "Caldetor Fetch Stories Error",
        severity = "ERROR",
        message = message
    )

    class ContentCtaV2Grid(ctaV2: CtaV2): LoggingAnalyticEvent(
        eventType = "ContentCtaV2 - Grid",
        severity = "INFO",
        message = ctaV2.toString()
    )

    class TrimAppMemory(message: String?): LoggingAnalyticEvent(
        eventType = "Trim Process Memory",
        severity = "WARN",
        message = message
    )

    class LowSystemMemory(): LoggingAnalyticEvent(
        eventType = "Low System Memory",
        severity = "WARN",
        message = "System low on memory warning issued."
    )

    /**
     * cid is the text after the last ':' in message; with no ':' it is the whole message, e.g.
     * "open:abc" gives "abc".
     */
    class DeeplinkCampaign(message: String, uri: String): LoggingAnalyticEvent(
        eventType = DeeplinkCampaign::class.java.simpleName,
        severity = "INFO",
        message = message,
        otherAttributes = listOf("cid" to message.split(":").lastOrNull().orEmpty(), "uri" to uri)
    )

    class UnauthorizedUser(message: String?, requestMethod: String?, urlPath: String?): LoggingAnalyticEvent(
        eventType = "Unauthorized User",
        severity = "ERROR",
        message = message,
        otherAttributes = listOf("HttpRequestMethod" to requestMethod, "UrlPath" to urlPath),
    )

    class SecurityException(message: String?): LoggingAnalyticEvent(
        eventType = "SecurityException",
        severity = "ERROR",
        message = message
    )

    class CmsContentError(
        message: String?,
        cmsCall: String?,
        environment: String?,
        branch: String?,
    ) : LoggingAnalyticEvent(
        eventType = "CMS Content Failure",
        severity = "ERROR",
        message = message,
        otherAttributes = listOf(
            CMS_CALL to cmsCall,
            ENVIRONMENT to environment,
            BRANCH to branch,
        )
    )

    class AddToCartFailure(message: String?): LoggingAnalyticEvent(
        eventType = "Add to Cart Failure",
        severity = "WARN",
        message = message
    )

    class MainActivityIntentNull(): LoggingAnalyticEvent(
        eventType = "Main Activity Intent Null",
        severity = "INFO",
        message = "No Intent or Intent data available"
    )

    /** A step the app took on the user's behalf (a deep link routed, for one). */
    class Action(message: String): LoggingAnalyticEvent(
        eventType = "Action",
        severity = "INFO",
        message = message
    )

    class EmptySiteSection(message: String): LoggingAnalyticEvent(
        eventType = "Empty Site Section on Event",
        severity = "INFO",
        message = message
    )

    /**
     * A new timestamp is taken on each read, but attributes reads it only once, during
     * construction. The pattern uses 24-hour "HH", so 14:05 and 02:05 print different hours.
     * "ZZZZZ" prints the offset as, for example, "-05:00".
     */
    private val currentDateTime:String
        get(){
            // SimpleDateFormat is not thread-safe, so a new one is created on every read instead
            // of being shared.
            val dateFormat =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US).apply {
                timeZone = TimeZone.getDefault()
            }
            return dateFormat.format(Date())
        }
}
