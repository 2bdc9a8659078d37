package com.selviren.mobile.sdk.core.payments

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.payments.PaymentActionPayload
import com.selviren.mobile.sdk.core.constants.PaymentsActions
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.log.logWarning
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.toCamelCase

/**
 * Class that holds the current state of the payments actions.
 * Logs a warning and sends an analytics event when an action is
 * requested again while its result is still pending.
 */
internal class PaymentsActionStateManager(parentComponent: SdkComponent) : SdkComponent {

    private val parentComponentDelegate = WeakReferenceDelegate<SdkComponent>(parentComponent)

    /**
     * Current state of each action. By default, every action is idle
     */
    private val actionStates: MutableMap<PaymentsActions, PaymentsActionState> = mutableMapOf()

    init {
        // Every action is seeded as IDLE, so a lookup for a known action never misses and the
        // early return below only guards against unexpected keys.
        PaymentsActions.values().forEach {
            actionStates[it] = PaymentsActionState.IDLE
        }
    }

    override var parentComponent: SdkComponent? by parentComponentDelegate

    /**
     * Updates the action state.
     * @param action Specifies the type of the action
     * @param newState The new state which the action will set
     */
    fun updateActionState(action: PaymentsActions, newState: PaymentsActionState) {
        // Locking on the map keeps the read of the old state and the write of the new one atomic
        // when several threads update actions at once.
        synchronized(actionStates) {
            val oldState = actionStates[action] ?: return
            try {
                // Only a PENDING to PENDING transition is reported; the call is not blocked, and
                // the state is still written below.
                if (oldState == PaymentsActionState.PENDING && newState == PaymentsActionState.PENDING) {
                    logWarning("Klarna's ${action.name.toCamelCase()}() method was called multiple times while its result is pending.")
                    sendAnalyticsEvent(
                        createAnalyticsEvent(Analytics.Event.PAYMENT_ACTION_REQUEST_PENDING)
                            .withPayload(PaymentActionPayload.create(action))
                    )
                }

                // Still runs after a duplicate-request warning, so the action stays PENDING.
                actionStates[action] = newState
            } catch (e: Throwable) {
                // A failure while logging or sending analytics is caught here, and the state write
                // is skipped only if it was not reached yet.
                logError("Failed to update action state. Error: ${e.message}")
            }
        }
    }
}
