package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.api.signin.model.KlarnaSignInToken
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * Class to describe the payload of event type SignInTokenExchangeResponsePayload
 */
internal data class SignInTokenExchangeResponsePayload(
    private val tokenType: String?,
    private val scope: String?,
    private val expiresIn: String?
) : AnalyticsPayload {

    override val type = "signInTokenExchangeResponse"

    /**
     * Only token type, scope and expiry are sent; the token strings themselves never enter the
     * analytics parameters.
     */
    override fun toPayloadMap(): Map<String, String?> =
        mutableMapOf<String, String?>(
            "tokenType" to tokenType,
            "scope" to scope,
            "expiresIn" to expiresIn
        )

    /**
     * A null token yields a payload whose three fields are all null, so a failed exchange can
     * still be logged.
     */
    companion object {

        /**
         * Computes the payload to be used in the event from the response object.
         */
        fun fromSignInToken(response: KlarnaSignInToken?): SignInTokenExchangeResponsePayload =
            SignInTokenExchangeResponsePayload(
                tokenType = response?.tokenType,
                scope = response?.scope,
                expiresIn = response?.expiresIn
            )

    }

}
