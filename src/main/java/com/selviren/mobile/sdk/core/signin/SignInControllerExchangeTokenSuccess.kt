package com.selviren.mobile.sdk.core.signin

import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.signin.model.KlarnaSignInToken
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInTokenExchangeResponsePayload
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent

/**
 * Success callback for token exchange - validates response and dispatches to merchant
 */
internal class SignInControllerExchangeTokenSuccess(
    private val controller: SignInController,
    private val data: SignInSessionData
) : (KlarnaSignInToken) -> Unit {
    /**
     * Validation uses the current state's session data, because that is where the authorize step
     * stored the code verifier. The captured data is used only for reporting.
     */
    override fun invoke(response: KlarnaSignInToken) {
        val validationError = controller.getSignInConfigManager().validateTokenResponse(
            response = response,
            sessionData = controller.currentState?.sessionData
        )
        // An invalid response reaches the merchant only as an error. No success event is sent and
        // no token is delivered.
        if (validationError != null) {
            controller.dispatchErrorToMerchant(validationError, dispatchErrorEvent = true, sessionData = data)
        } else {
            // The success analytics event is sent before the token is handed to the merchant.
            controller.sendAnalyticsEvent(
                createAnalyticsEvent(Analytics.Event.SIGN_IN_LOGIN_SUCCESSFUL)
                    .addPayload(SignInPayload.fromSessionData(data, controller.currentState))
                    .addPayload(SignInTokenExchangeResponsePayload.fromResponse(response))
            )
            // The token is delivered under the "KlarnaSignInToken" key of the event's params.
            controller.dispatchEventToMerchant(
                KlarnaProductEvent(
                    "KlarnaSignInToken",
                    KlarnaProduct.KLARNA_SIGN_IN.toSet(),
                    mapOf("KlarnaSignInToken" to response),
                    controller.analyticsManager.sessionId
                ),
                dispatchEvent = true
            )
        }
    }
}
