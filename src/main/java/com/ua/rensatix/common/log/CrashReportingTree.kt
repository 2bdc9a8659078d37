package com.ua.rensatix.common.log

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.regex.Pattern
import timber.log.Timber.DebugTree

/**
 * A tree which logs important information for crash reporting.
 * Priority, tag and message are set as Crashlytics custom keys.
 */
class CrashReportingTree
/**
 * @param tag not used: Timber's DebugTree takes no tag (each line is tagged by createTag)
 * @param isReleaseDebugMode true if live app version and debug logging should be for admin only
 */(tag: String?, private val isReleaseDebugMode: Boolean) : DebugTree() {
    private val crashlyticsKeyPriority: String
    private val crashlyticsKeyTag: String
    private val crashlyticsKeyMessage: String
    override fun d(message: String?, vararg args: Any?) {
        if (isReleaseDebugMode) {
            // Debug output passes through only in release debug mode; log below drops DEBUG
            // anyway, so this produces no Crashlytics output.
            throwShade(Log.DEBUG, formatString(message, *args), null)
        }
    }

    override fun i(message: String?, vararg args: Any?) {
        throwShade(Log.INFO, formatString(message, *args), null)
    }

    protected override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Verbose and debug never reach Crashlytics, whatever path calls log.
        if (priority == Log.VERBOSE || priority == Log.DEBUG) return

        FirebaseCrashlytics.getInstance().setCustomKey(crashlyticsKeyPriority, priority)
        if (tag != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(crashlyticsKeyTag, tag)
        }
        FirebaseCrashlytics.getInstance().setCustomKey(crashlyticsKeyMessage, message)

        // Info and warn become breadcrumb log lines; any higher priority is recorded as a
        // non-fatal exception.
        if (priority == Log.INFO) {
            FirebaseCrashlytics.getInstance().log("I/ $tag $message")
        } else if (priority == Log.WARN) {
            FirebaseCrashlytics.getInstance().log("W/ $tag $message")
        } else if (t == null) {
            // Without a throwable, the message is wrapped in a new Exception so the error still
            // appears as a recorded issue.
            FirebaseCrashlytics.getInstance().recordException(Exception(message))
        } else {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    fun throwShade(priority: Int, s: String?, tc: Throwable?) {
        val message: String?
        val throwable: Throwable?
        if (s == null || s.isEmpty()) {
            if (tc == null) {
                return
            }
            throwable = tc
            message = Log.getStackTraceString(throwable)
        } else {
            message = if (tc == null) {
                s
            } else {
                s + "\n" + Log.getStackTraceString(tc)
            }
            throwable = tc
        }
        val tag = createTag()
        if (message != null) {
            // Messages of 4000 characters or more are split on newlines and each line logged on
            // its own, without the throwable, so no exception is recorded for them.
            if (message.length < MAX_LOG_LENGTH) {
                val logString = String.format("%s -> %s", tag, message)
                log(priority, tag, logString, throwable)
            } else {
                // Long messages are logged line by line
                val lines = message.split("\n").toTypedArray()
                for (line in lines) {
                    val logString = String.format("%s -> %s", tag, line)
                    log(priority, tag, logString, null)
                }
            }
        }
    }

    override fun w(message: String?, vararg args: Any?) {
        throwShade(Log.WARN, formatString(message, *args), null)
    }

    override fun i(t: Throwable?, message: String?, vararg args: Any?) {
        throwShade(Log.INFO, formatString(message, *args), t)
    }

    override fun w(t: Throwable?, message: String?, vararg args: Any?) {
        throwShade(Log.WARN, formatString(message, *args), t)
    }

    override fun d(t: Throwable?, message: String?, vararg args: Any?) {
        if (isReleaseDebugMode) {
            throwShade(Log.DEBUG, formatString(message, *args), t)
        }
    }

    companion object {
        private const val MAX_LOG_LENGTH = 4000
        private val NEXT_TAG = ThreadLocal<String>()

        @JvmStatic
        fun createTag(): String {
            // A tag set for this thread is used once and then cleared, so it applies only to the
            // next log call.
            val tag = NEXT_TAG.get()
            if (tag != null) {
                NEXT_TAG.remove()
                return tag
            }
            val stackTrace = Throwable().stackTrace
            // Frame 5 is assumed to be the app's logging call site; fewer frames means the stack
            // was stripped and the lookup would fail.
            check(stackTrace.size >= 6) { "Synthetic stacktrace didn't have enough elements: are you using proguard?" }
            val element = stackTrace[5]
            var callingClass = element.className
            val m = ANONYMOUS_CLASS.matcher(callingClass)
            // Strips a trailing "$1"-style suffix so anonymous inner classes report their
            // enclosing class, e.g. "Foo$1" becomes "Foo".
            if (m.find()) {
                callingClass = m.replaceAll("")
            }
            val callingClassShortName = callingClass.substring(callingClass.lastIndexOf('.') + 1)
            // Class and method names are right-aligned to 20 characters so tags line up in output.
            val methodNameShortName = String.format("%20s", element.methodName)
            callingClass = String.format("%20s", callingClassShortName) + " " + methodNameShortName
            // The joined string has no dots left after the first cut, so this leaves it unchanged.
            callingClass = callingClass.substring(callingClass.lastIndexOf('.') + 1)
            return callingClass
        }

        fun formatString(message: String?, vararg args: Any?): String {
            // Formatting is skipped without args so a message containing a literal "%" is not
            // treated as a format string.
            return if (args.size == 0) message.orEmpty() else String.format(message.orEmpty(), *args)
        }

        private val ANONYMOUS_CLASS = Pattern.compile("\\$\\d+$")
    }

    init {
        crashlyticsKeyPriority = "priority"
        crashlyticsKeyTag = "tag"
        crashlyticsKeyMessage = "message"
    }
}
