package com.ua.zenvenix.ecomm.uacapi.apollo

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Sealed: every subtype sits in this package. attributes feeds analytics events.
 */
sealed class UacapiError (
    override val message: String,
    override val cause: Throwable?,
    otherAttributes: List<Pair<String, Any?>> = emptyList()
) : Throwable() {

    /**
     * Captured once, when the error is constructed, in the device's default time zone.
     */
    private val currentDateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)
        .apply {
            timeZone = TimeZone.getDefault()
        }.format(Date())

    /**
     * EVENT_TYPE is always "UacapiError", whatever the subclass. otherAttributes are added last,
     * so they override both default keys.
     */
    open val attributes: Map<String, Any?> = mapOf(
        EVENT_DATE_TIME to currentDateTime,
        EVENT_TYPE to UacapiError::class.java.simpleName
    ) + otherAttributes

    companion object {
        const val EVENT_DATE_TIME = "EventDateTime"
        const val EVENT_TYPE = "EventType"
        const val MESSAGE = "Message"
    }
}
