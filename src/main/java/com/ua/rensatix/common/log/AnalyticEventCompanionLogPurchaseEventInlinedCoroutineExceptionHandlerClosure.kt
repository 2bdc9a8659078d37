package com.ua.rensatix.common.log

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Logs a failed purchase send instead of rethrowing, so analytics errors stay out of the caller's
 * flow.
 */
class AnalyticEventCompanionLogPurchaseEventInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "AnalyticEvent.logEvent: purchase")
    }
}
