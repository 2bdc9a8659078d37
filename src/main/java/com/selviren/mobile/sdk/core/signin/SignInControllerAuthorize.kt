package com.selviren.mobile.sdk.core.signin

import android.content.Context
import com.selviren.mobile.sdk.api.signin.KlarnaSignInError
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInPayload
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.signin.model.SignInConfiguration

/**
 * Extension function to handle the authorization step in the sign-in flow.
 */
internal fun SignInController.authorizeSignIn(
    sessionData: SignInSessionData,
    signInConfig: SignInConfiguration
) {
    // The start event is sent before any check, so a missing context is still logged as a started
    // attempt.
    sendAnalyticsEvent(
        createAnalyticsEvent(Analytics.Event.SIGN_IN_STARTING_AUTH)
            .addPayload(SignInPayload.fromSessionData(sessionData, currentState))
    )

    // Context is read once into a local so the null check below holds for the rest of the flow.
    val currentContext: Context? = context
    if (currentContext == null) {
        dispatchSignInError(
            analyticsErrorKey = "signInMissingContextError",
            analyticsErrorMessage = "Failed to initiate the sign-in flow. Error: Context is missing.",
            merchantError = KlarnaSignInError(
                name = "KlarnaSignInErrorSignInFailed",
                message = "Sign-in failed.",
                retryable = true,
                sessionId = analyticsManager.sessionId
            ),
            dispatchErrorEvent = true,
            sessionData = sessionData,
            payload = SignInPayload.fromSessionData(sessionData, currentState)
        )
        return
    }

    try {
        // Every failure from here on is caught below and reported as a retryable sign-in failure.
        val codeVerifier = generateCodeVerifier()
        // The verifier is stored on the current state's session data so the later token exchange
        // can use it. If there is no current state, it is not stored.
        currentState?.let { state ->
            state.sessionData?.codeVerifier = codeVerifier
            setState(state)
        }
        // The challenge put in the URL must come from the same verifier that was stored above.
        val codeChallenge = createCodeChallenge(codeVerifier)

        val authorizationEndpoint = signInConfig.authorizationEndpoint
        if (authorizationEndpoint == null) {
            dispatchSignInError(
                analyticsErrorKey = "signInReadAuthorizationEndpointError",
                analyticsErrorMessage = "Failed to initiate the sign-in flow. Error: Failed to read authorization URL from the configuration.",
                merchantError = KlarnaSignInError(
                    name = "KlarnaSignInErrorSignInFailed",
                    message = "Sign-in failed.",
                    retryable = true,
                    sessionId = analyticsManager.sessionId
                ),
                dispatchErrorEvent = true,
                sessionData = sessionData,
                payload = SignInPayload.fromSessionData(sessionData, currentState)
            )
            return
        } else {
            // A build failure is reported here and turns into null, so the browser step is skipped
            // and the outer catch does not report it a second time.
            val url = runCatching {
                buildAuthorizationUrl(authorizationEndpoint, sessionData, codeChallenge)
            }.onFailure { error ->
                dispatchSignInError(
                    analyticsErrorKey = "signInBuildAuthorizationEndpointError",
                    analyticsErrorMessage = "Failed to initiate the sign-in flow. Error: Failed to build the authorization URL. URL: $authorizationEndpoint. Error: ${error.message}",
                    merchantError = KlarnaSignInError(
                        name = "KlarnaSignInErrorSignInFailed",
                        message = "Sign-in failed.",
                        retryable = true,
                        sessionId = analyticsManager.sessionId
                    ),
                    dispatchErrorEvent = true,
                    sessionData = sessionData,
                    payload = SignInPayload.fromSessionData(sessionData, currentState)
                )
            }.getOrNull()

            url?.also {
                val successful = sandboxBrowserController.openInBrowser(currentContext, it, fallbackToAnyBrowser = true)
                // The started event is sent only after the browser actually opened the URL.
                if (successful) {
                    sendAnalyticsEvent(
                        createAnalyticsEvent(Analytics.Event.SIGN_IN_STARTED_AUTH)
                            .addPayload(SignInPayload.fromSessionData(sessionData, currentState))
                    )
                } else {
                    // This path sends only the merchant error, with no analytics error key or
                    // message.
                    dispatchErrorToMerchant(
                        KlarnaSignInError(
                            name = "KlarnaSignInErrorSignInFailed",
                            message = "Sign-in failed.",
                            retryable = true,
                            sessionId = analyticsManager.sessionId
                        ),
                        dispatchErrorEvent = true,
                        sessionData = sessionData
                    )
                }
            }
        }
    } catch (e: Throwable) {
        // This also catches errors thrown while generating the verifier or challenge, updating
        // state, or opening the browser.
        dispatchSignInError(
            analyticsErrorKey = "signInAuthorizationExceptionError",
            analyticsErrorMessage = "Failed to initiate the sign-in flow. Error: Caught exception with message: ${e.message}.",
            merchantError = KlarnaSignInError(
                name = "KlarnaSignInErrorSignInFailed",
                message = "Sign-in failed.",
                retryable = true,
                sessionId = analyticsManager.sessionId
            ),
            dispatchErrorEvent = true,
            sessionData = sessionData,
            payload = SignInPayload.fromSessionData(sessionData, currentState)
        )
    }
}
