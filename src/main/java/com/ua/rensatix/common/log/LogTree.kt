package com.ua.rensatix.common.log

import android.util.Log
import com.datadog.android.log.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutDataError
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiAnalyticError
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiError
import com.ua.rensatix.common.ui.UnrecognizedUri
import com.ua.rensatix.firebase.CrashlyticsLogger
import com.ua.rensatix.savedItems.SavedItemRepositoryStateError
import timber.log.Timber

/**
 * Timber tree that routes logs to Logcat, Datadog and Crashlytics, depending on the throwable's
 * type.
 */
class LogTree(private val dataDogLogger: Logger) : Timber.Tree() {

    private val logEntry = "LogEntry"

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Logcat needs a tag, so a null tag falls back to "@@".
        val usedTag = tag ?: "@@"
        // A throwable is forwarded as the error only at ERROR priority; lower priorities keep just
        // the text.
        val error = when {
            t == null || priority != Log.ERROR -> null
            else -> t
        }

        when(t) {
            is UacapiApolloException -> {
                // The API error message is preferred over the log message when it is present.
                Log.println(priority, usedTag, t.errorMessage ?: message)
                dataDogLogger.log(
                    priority,
                    t.errorMessage ?: logEntry,
                    error
                )
                // Crashlytics gets t.message, which may differ from errorMessage used above.
                CrashlyticsLogger.log(t.message ?: logEntry)
            }
            is UacapiAnalyticError -> {
                Log.println(priority, usedTag, t.message ?: message)
                // The throwable is always attached here, whatever the priority, together with its
                // attributes.
                dataDogLogger.log(
                    priority,
                    t.message ?: logEntry,
                    t,
                    t.attributes
                )
                CrashlyticsLogger.log(t.message ?: logEntry)
            }
            is UacapiError -> {
                Log.println(priority, usedTag, t.message ?: message)
                dataDogLogger.log(
                    priority,
                    t.message ?: logEntry,
                    t,
                    t.attributes
                )
                CrashlyticsLogger.log(t.message ?: logEntry)
            }
            is SavedItemRepositoryStateError, is UnrecognizedUri, is CheckoutDataError -> {
                // These types are recorded as non-fatal exceptions and are not printed to Logcat.
                FirebaseCrashlytics.getInstance().recordException(t)
                dataDogLogger.log(
                    priority,
                    t.message ?: logEntry,
                    error,
                )
            }
            is LoggingAnalyticEvent -> {
                // Analytic events go only to Datadog and Crashlytics, with their attribute map,
                // and never to Logcat.
                dataDogLogger.log(
                    priority,
                    t.message ?: logEntry,
                    error,
                    t.attributes
                )
                CrashlyticsLogger.log(t.message ?: logEntry)
            }
            else -> {
                // Logs with no throwable or an unmatched one are dropped unless their priority is
                // above WARN, i.e. ERROR or ASSERT.
                if (priority > Log.WARN) {
                    Log.println(priority, usedTag, message)
                    dataDogLogger.log(
                        priority,
                        message,
                        error
                    )
                    CrashlyticsLogger.log(message)
                }
            }
        }
    }
}
