package com.ua.rensatix.common.data

import com.newrelic.agent.android.NewRelic
import com.ua.rensatix.common.app.ShopPreferenceManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewRelicEventManager
@Inject
constructor(private val preferenceManager: ShopPreferenceManager) {

    // Attribute keys and the event name are the fields queried on the New Relic side; renaming
    // them splits the data.
    companion object {
        private const val NW_EVENT_TYPE = "EventType"
        private const val NW_EVENT_MESSAGE_ATTR = "Message"
        private const val NW_EVENT_SEVERITY_ATTR = "Severity"
        private const val EVENT_TIME = "EventDateTime"

        private const val NEW_RELIC_EVENT_NAME = "LogEntry"
        private const val SEVERITY_INFO = "INFO"
        private const val SEVERITY_WARN = "WARN"
        private const val SEVERITY_ERROR = "ERROR"
    }

    // Example: 2024-03-05T14:07:09-05:00, local time with a colon-separated offset from ZZZZZ. A
    // new formatter per read because SimpleDateFormat is not thread-safe.
    private val currentDateTime: String
        get() {
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)
            df.timeZone = TimeZone.getDefault()
            return df.format(Date())
        }

    // Each read returns a new map holding only the timestamp, so events never share or leak
    // attributes into each other.
    private val eventAttrs: MutableMap<String, Any?>
        get() {
            val attrs = HashMap<String, Any?>()
            attrs[EVENT_TIME] = currentDateTime
            return attrs
        }

    // Every event goes under the single LogEntry type; NW_EVENT_TYPE distinguishes them.
    private fun logEvent(attrs: Map<String, Any?>) {
        NewRelic.recordCustomEvent(NEW_RELIC_EVENT_NAME, attrs)
    }

    fun addToCartFailure(message: String?) {
        val warn = eventAttrs
        warn[NW_EVENT_TYPE] = "Add to Cart Failure"
        warn[NW_EVENT_SEVERITY_ATTR] = SEVERITY_WARN
        warn[NW_EVENT_MESSAGE_ATTR] = message
        logEvent(warn)
    }

    // Environment and Branch record which CMS source was active; Branch is null when no CMS
    // preferences are stored.
    fun cmsContentError(api: String?, message: String?) {
        val error = eventAttrs
        error[NW_EVENT_TYPE] = "CMS Content Failure"
        error[NW_EVENT_SEVERITY_ATTR] = SEVERITY_ERROR
        error["API"] = api
        error["Environment"] = preferenceManager.cmsUrl
        val mMeta = preferenceManager.cmsPreferences
        error["Branch"] = mMeta?.cmsBatchTitle
        error[NW_EVENT_MESSAGE_ATTR] = message
        logEvent(error)
    }

    fun logBagNotLoadedState() {
        val bagEvent = eventAttrs
        bagEvent[NW_EVENT_TYPE] = "Bag Not Loaded State"
        bagEvent[NW_EVENT_SEVERITY_ATTR] = SEVERITY_INFO
        logEvent(bagEvent)
    }

    fun logBrowseFragmentLifecycleTracking(message: String?) {
        val lifecycleEvent = eventAttrs
        lifecycleEvent[NW_EVENT_TYPE] = "Browse Fragment Lifecycle Tracking"
        lifecycleEvent[NW_EVENT_SEVERITY_ATTR] = SEVERITY_INFO
        lifecycleEvent[NW_EVENT_MESSAGE_ATTR] = message
        logEvent(lifecycleEvent)
    }

    // Logged with ERROR severity although the local is named warning.
    fun logCaldetorExceptionMessage(message: String?) {
        val warning = eventAttrs
        warning[NW_EVENT_TYPE] = "Caldetor Fetch Stories Error"
        warning[NW_EVENT_SEVERITY_ATTR] = SEVERITY_ERROR
        warning[NW_EVENT_MESSAGE_ATTR] = message
        logEvent(warning)
    }

    fun logEmptySiteSectionEvent(eventString: String) {
        val emptySiteSection = eventAttrs
        emptySiteSection[NW_EVENT_TYPE] = "Empty Site Section on Event"
        emptySiteSection[NW_EVENT_SEVERITY_ATTR] = SEVERITY_INFO
        emptySiteSection[NW_EVENT_MESSAGE_ATTR] = eventString
        logEvent(emptySiteSection)
    }

    fun logMainActivityIntentNullState(message: String?) {
        val intentError = eventAttrs
        intentError[NW_EVENT_TYPE] = "Main Activity Intent Null"
        intentError[NW_EVENT_SEVERITY_ATTR] = SEVERITY_INFO
        intentError[NW_EVENT_MESSAGE_ATTR] = message
        logEvent(intentError)
    }

    fun logSearchFragmentLifecycleTracking(message: String?) {
        val lifecycleEvent = eventAttrs
        lifecycleEvent[NW_EVENT_TYPE] = "Search Fragment Lifecycle Tracking"
        lifecycleEvent[NW_EVENT_SEVERITY_ATTR] = SEVERITY_INFO
        lifecycleEvent[NW_EVENT_MESSAGE_ATTR] = message
        logEvent(lifecycleEvent)
    }

    // Severity comes from the caller, so it may be null or differ from the INFO/WARN/ERROR
    // constants.
    fun loginFailure(severity: String?, message: String?) {
        val warn = eventAttrs
        warn[NW_EVENT_TYPE] = "Login Failure"
        warn[NW_EVENT_SEVERITY_ATTR] = severity
        warn[NW_EVENT_MESSAGE_ATTR] = message
        logEvent(warn)
    }

    fun lowSystemMemory(message: String?) {
        val warn = eventAttrs
        warn[NW_EVENT_TYPE] = "Low System Memory"
        warn[NW_EVENT_SEVERITY_ATTR] = SEVERITY_WARN
        warn[NW_EVENT_MESSAGE_ATTR] = message
        logEvent(warn)
    }

    fun purchaseFailure(message: String?) {
        val warn = eventAttrs
        warn[NW_EVENT_TYPE] = "Purchase Failure"
        warn[NW_EVENT_SEVERITY_ATTR] = SEVERITY_WARN
        warn[NW_EVENT_MESSAGE_ATTR] = message
        logEvent(warn)
    }

    fun redirectToMobileWebFailure(applicationName: String?, packageName: String?, deeplinkUrl: String?, message: String?) {
        val error = eventAttrs
        error[NW_EVENT_TYPE] = "Redirect To Mobile Web Failure"
        error[NW_EVENT_SEVERITY_ATTR] = SEVERITY_ERROR
        error["Package"] = packageName
        error["DeeplinkUrl"] = deeplinkUrl
        error["ApplicationName"] = applicationName
        error[NW_EVENT_MESSAGE_ATTR] = message
        logEvent(error)
    }

    fun savedItemDataIssue(styleCode: String, message: String?) {
        val warn = eventAttrs
        warn[NW_EVENT_TYPE] = "Bad Variant Product Saved Item"
        warn[NW_EVENT_SEVERITY_ATTR] = SEVERITY_WARN
        warn["StyleCode"] = styleCode
        warn[NW_EVENT_MESSAGE_ATTR] = message
        logEvent(warn)
    }

    fun searchError(message: String?) {
        val error = eventAttrs
        error[NW_EVENT_TYPE] = "Search Failure"
        error[NW_EVENT_SEVERITY_ATTR] = SEVERITY_ERROR
        error[NW_EVENT_MESSAGE_ATTR] = message
        logEvent(error)
    }

    fun trimAppMemory(message: String?) {
        val warn = eventAttrs
        warn[NW_EVENT_TYPE] = "Trim Process Memory"
        warn[NW_EVENT_SEVERITY_ATTR] = SEVERITY_WARN
        warn[NW_EVENT_MESSAGE_ATTR] = message
        logEvent(warn)
    }

    // Attribute order in the map has no effect; HashMap does not keep insertion order.
    fun unauthorizedUser(httpRequestMethod: String?, urlPath: String?, message: String?) {
        val error = eventAttrs
        error[NW_EVENT_TYPE] = "Unauthorized User"
        error["HttpRequestMethod"] = httpRequestMethod
        error["UrlPath"] = urlPath
        error[NW_EVENT_SEVERITY_ATTR] = SEVERITY_ERROR
        error[NW_EVENT_MESSAGE_ATTR] = message
        logEvent(error)
    }
}
