package com.selviren.mobile.sdk.core.log

import android.util.Log
import debug.DebugManager
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.core.io.configuration.AccessLevel

/**
 * Writes SDK logs to Logcat and returns a short summary of what was written, or an empty string
 * when nothing was logged.
 */
internal class ConsoleLogger {

    private var consoleLoggerModifier = ConsoleLoggerModifier.SDK

    private var loggingLevelInternal: KlarnaLoggingLevel = KlarnaLoggingLevel.fallback()

    val loggingLevel: KlarnaLoggingLevel
        get() = loggingLevelInternal

    /**
     * Default access level for the Klarna in-app SDK
     */
    var accessLevel: AccessLevel = AccessLevel.Private

    /**
     * Applies a new logging level and modifier to the ConsoleLogger. Modifiers of the same or a higher level can change the current logging level and modifier at any point in time.
     * @param loggingLevel The desired level of logging.
     * @param modifier The level of modifier
     */
    fun configure(loggingLevel: KlarnaLoggingLevel, modifier: ConsoleLoggerModifier) {
        // Lower modifiers cannot override a level set by a same-or-higher modifier; enum
        // declaration order defines the ranking.
        if (modifier.ordinal >= consoleLoggerModifier.ordinal) {
            consoleLoggerModifier = modifier
            loggingLevelInternal = loggingLevel
        }
    }

    /**
     * Perform a log to the console as an error log.
     */
    fun error(from: Any, message: String, throwable: Throwable?): String {
        // Errors and warnings are logged at every level except Off, even outside debug mode.
        if (loggingLevel != KlarnaLoggingLevel.Off) {
            throwable?.let { Log.e(LOG_TAG, formatLogMessage(from, message), it) } ?: Log.e(LOG_TAG, formatLogMessage(from, message))
            return "error, ${accessLevel.name}, $message"
        }

        // An empty result tells callers the message was suppressed.
        return ""
    }

    /**
     * Perform a log to the console as an warning log.
     */
    fun warning(from: Any, message: String, throwable: Throwable?): String {
        if (loggingLevel != KlarnaLoggingLevel.Off) {
            throwable?.let { Log.w(LOG_TAG, formatLogMessage(from, message), it) } ?: Log.w(LOG_TAG, formatLogMessage(from, message))
            return "warning, ${accessLevel.name}, $message"
        }

        return ""
    }

    /**
     * Perform a log to the console as an information log.
     */
    fun info(from: Any, message: String, throwable: Throwable?): String {
        // Info, verbose and debug output needs both debug mode and the Verbose level; any other
        // level suppresses them.
        if (DebugManager.isDebugMode() && loggingLevel == KlarnaLoggingLevel.Verbose) {
            throwable?.let { Log.i(LOG_TAG, formatLogMessage(from, message), it) } ?: Log.i(LOG_TAG, formatLogMessage(from, message))
            return "info, ${accessLevel.name}, $message"
        }

        return ""
    }

    /**
     * Perform a log to the console as an verbose log.
     */
    fun verbose(from: Any, message: String, throwable: Throwable?): String {
        if (DebugManager.isDebugMode() && loggingLevel == KlarnaLoggingLevel.Verbose) {
            throwable?.let { Log.v(LOG_TAG, formatLogMessage(from, message), it) } ?: Log.v(LOG_TAG, formatLogMessage(from, message))
            return "verbose, ${accessLevel.name}, $message"
        }

        return ""
    }

    /**
     * Perform a log to the console as an debug log.
     */
    fun debug(from: Any, message: String, throwable: Throwable?): String {
        if (DebugManager.isDebugMode() && loggingLevel == KlarnaLoggingLevel.Verbose) {
            throwable?.let { Log.d(LOG_TAG, formatLogMessage(from, message), it) } ?: Log.d(LOG_TAG, formatLogMessage(from, message))
            return "debug, ${accessLevel.name}, $message"
        }

        return ""
    }

    /**
     * All entries share one tag so SDK output can be filtered together.
     */
    companion object {
        private const val LOG_TAG = "KlarnaMobileSDK"
    }
}
