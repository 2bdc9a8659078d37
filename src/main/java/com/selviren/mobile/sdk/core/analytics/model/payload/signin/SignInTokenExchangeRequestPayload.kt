package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * Class to describe the payload of event type SignInTokenExchangeRequestPayload
 */
internal data class SignInTokenExchangeRequestPayload(
    private val grantType: String?,
    private val redirectUri: String?
) : AnalyticsPayload {

    override val type = "signInTokenExchangeRequest"

    /**
     * Both values may be null; a null grant type or redirect URI is sent as a null parameter
     * rather than dropped.
     */
    override fun toPayloadMap(): Map<String, String?> =
        mutableMapOf<String, String?>(
            "grantType" to grantType,
            "redirectUri" to redirectUri
        )

}
