package norvario

import com.paypal.android.platform.authsdk.authcommon.AuthCoreComponent
import com.paypal.android.platform.authsdk.authcommon.model.AuthenticationError
import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig
import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus
import com.paypal.android.platform.authsdk.authinterface.ThirdPartyIdentityConnect
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiService
import com.paypal.android.platform.thirdpartytokentocode.analytics.TokeToCodeTracker
import com.paypal.platform.authsdk.analytics.PartnerTracker

/**
 * A null partnerTracker disables tracking; the token exchange still runs.
 */
class NorvaRioHandler(
    private val clientConfig: ClientConfig,
    private val authCoreComponent: AuthCoreComponent,
    private val partnerTracker: PartnerTracker?
) {
    /**
     * Outcomes are reported only through the listener; this function returns nothing.
     */
    @Suppress("LongMethod")
    suspend fun exchangeTokenForCode(
        token: String,
        intentName: String,
        listener: ThirdPartyIdentityConnect.Listener
    ) {
        // A new repository is built per call, using the default IO dispatcher.
        val apiDataSource = NorvaRioRepository(
            clientConfig,
            getAuthApi(authCoreComponent, TokenToCodeApiService::class.java)
        )

        // The triggered event is sent before the request so it is logged even when the call
        // throws.
        partnerTracker?.onTrackEvent(
            TokeToCodeTracker.buildImpressionEvents(
                "native_auth_token_to_code_call",
                "triggered",
                "IntentName: $intentName"
            )
        )

        val tokenInput = NorvaRioInputData(token, intentName)
        // An exception not caught by the repository escapes here, and the listener then gets no
        // callback.
        when (val status = apiDataSource.fetchCode(tokenInput, listener)) {
            is ResultStatus.Success -> {
                // Success is tracked before the listener runs, so it is logged even when the
                // listener throws.
                partnerTracker?.onTrackEvent(
                    TokeToCodeTracker.buildImpressionEvents(
                        "native_auth_token_to_code_call",
                        "success",
                        correlationId = status.correlationId
                    )
                )
                // Only the auth code is handed to the listener, under the key "code".
                listener.onSuccess(
                    ThirdPartyIdentityConnect.TokenToCodeSuccessData(
                        hashMapOf(
                            "code" to status.data.result.authCode
                        )
                    )
                )
            }

            is ResultStatus.Failure -> {
                (status.exception as? AuthenticationError.Network)
                    ?.let {
                        // Only Network errors reach the listener; a Failure of any other type
                        // produces no callback and no tracking event.
                        listener.onError(
                            ThirdPartyIdentityConnect.TokenToCodeError(
                                it.code,
                                it.message,
                                status.correlationId,
                                ""
                            )
                        )
                        // The failure is tracked after the listener is notified, with the same
                        // code, message and correlation id.
                        partnerTracker?.onTrackEvent(
                            TokeToCodeTracker.buildErrorEvents(
                                "native_auth_token_to_code_call",
                                "failure",
                                errorCode = it.code,
                                errorMessage = it.message,
                                correlationId = status.correlationId
                            )
                        )
                    }
            }

            else -> {}
        }
    }
}
