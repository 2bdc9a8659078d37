package com.ua.rensatix.common.log

import com.adobe.marketing.mobile.MobileCore
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Sends [event] to Adobe as a tracked action or state and logs events without a site section.
 */
internal class AnalyticEventCompanionLogEventClosure2(
    private val event: AnalyticEvent
) : suspend (CoroutineScope) -> Unit {

    /**
     * Logs the event before dispatch, so every event is logged even when it is neither an action
     * nor a state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.i("AnalyticEvent.logEvent: $event")
        when (event) {
            is AnalyticActionEvent -> MobileCore.trackAction(event.action, event.reportingMap)
            is AnalyticStateEvent -> MobileCore.trackState(event.state, event.reportingMap)
            else -> Unit
        }

        // The empty site section warning is logged after dispatch and never stops the event being
        // sent.
        if (event.siteSection.isEmpty()) Timber.i(LoggingAnalyticEvent.EmptySiteSection(event.pageName))
    }
}
