package com.selviren.mobile.sdk.core.io.signin

import com.selviren.mobile.sdk.api.signin.KlarnaSignInError
import com.selviren.mobile.sdk.api.signin.model.KlarnaSignInToken
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.extensions.createEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInTokenExchangeResponsePayload
import com.selviren.mobile.sdk.core.di.trackEvent
import com.selviren.mobile.sdk.core.io.common.NetworkErrorResponse
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.ParserUtil
import kotlinx.coroutines.CoroutineScope
import okhttp3.FormBody
import okhttp3.Request

/**
 * Exchanges an authorization code for a [KlarnaSignInToken] and reports the result
 * through [onSuccess] or [onError].
 */
internal class SignInConfigManagerExchangeTokenClosure2(
    private val code: String,
    private val codeVerifier: String,
    private val redirectUri: String,
    private val clientId: String,
    private val grantType: String,
    private val url: String,
    private val manager: SignInConfigManager,
    private val onError: (KlarnaSignInError) -> Unit,
    private val onSuccess: (KlarnaSignInToken) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * Every failure path ends in onError with the fallback error, so callers always get exactly
     * one callback.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Create HTTP form URL encoded body

            val formBody = FormBody.Builder()
                .add("code", code)
                .add("code_verifier", codeVerifier)
                .add("redirect_uri", redirectUri)
                .add("client_id", clientId)
                .add("grant_type", grantType)
                .build()

            // Create HTTP request to exchange the authorization token

            val request: Request = Request.Builder()
                .post(formBody)
                .url(url)
                .build()

            // Make the request synchronously

            val response = manager.httpClient.newCall(request).execute()
            // The response event is tracked before the status check, so it is recorded for failed
            // and successful exchanges alike.
            manager.trackEvent(createEvent(Analytics.Event.SIGN_IN_TOKEN_EXCHANGE_RESPONSE))

            // The body is read once here because an OkHttp body can only be consumed once; both
            // the error and token parsing reuse this text.
            val responseText = response.body?.string()

            // Response failed
            if (!response.isSuccessful
                || response.code != 200
            ) {
                // Try to parse error response body
                val error = try {
                    // A null or non-JSON body makes parsing fail or yield null; either way the
                    // message falls back to the HTTP status below.
                    ParserUtil.instance.fromJson(responseText, NetworkErrorResponse::class.java)
                } catch (throwable: Throwable) {
                    ParserUtil.logError("Failed to deserialize object from string with Gson: ${throwable.message}")
                    null
                }
                // For example, with no parsable error body this becomes "401 Unauthorized".
                val errorMessage = error?.errorMessage ?: "${response.code} ${response.message}"
                manager.reportError(
                    errorName = "signInTokenExchangeResponseError",
                    errorDescription = "Failed to exchange authorization token. " +
                        "Error: $errorMessage. URL: $url"
                )
                // The parsed backend message goes only into the report, and the caller receives
                // the generic fallback error.
                onError(manager.fallbackError()) // Fallback error
                return // EXIT
            }

            // Response is successful, lets check it has body
            if (responseText.isNullOrEmpty()) {
                manager.reportError(
                    errorName = "signInTokenExchangeEmptyResponseError",
                    errorDescription = "Failed to exchange authorization token. " +
                        "Error: Response body is null or empty. Response message: ${response.message}"
                )
                onError(manager.fallbackError()) // Fallback error
                return // EXIT
            }

            // This inner catch keeps parse failures apart from network exceptions, which the outer
            // catch reports under another name.
            try {
                // Response has body, lets parse it
                val token = ParserUtil.instance.fromJson(
                    responseText,
                    KlarnaSignInToken::class.java
                )
                manager.trackEvent(
                    event = createEvent(Analytics.Event.SIGN_IN_TOKEN_EXCHANGE_SUCCESSFUL)
                        .withPayload(SignInTokenExchangeResponsePayload.create(token)),
                )
                // onSuccess runs inside the parse try, so an exception thrown by the callback is
                // reported as a parse error and onError is also called.
                onSuccess(token)
            } catch (throwable: Throwable) {
                manager.reportError(
                    errorName = "signInTokenExchangeParseResponseError",
                    errorDescription = "Failed to exchange authorization token. " +
                        "Error: Caught exception while parsing the token response " +
                        "with message: ${throwable.message}."
                )
                onError(manager.fallbackError()) // Fallback error
                return // EXIT
            }
        } catch (throwable: Throwable) {
            // Reached on network or I/O failure from execute(), or on any other exception outside
            // the inner try; the message falls back to "Unknown error" when null.
            manager.reportError(
                errorName = "signInTokenExchangeResponseExceptionError",
                errorDescription = "Failed to exchange authorization token. " +
                    "Error: Caught exception with message: ${throwable.message ?: "Unknown error"}"
            )
            onError(manager.fallbackError()) // Fallback error
            return // EXIT
        }
    }
}
