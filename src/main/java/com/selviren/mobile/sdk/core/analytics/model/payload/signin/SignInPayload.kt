package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.signin.SignInControllerState
import com.selviren.mobile.sdk.core.signin.SignInSessionData

internal data class SignInPayload(
    private val clientId: String?,
    private val scope: String?,
    private val market: String?,
    private val locale: String?,
    private val redirectUri: String?,
    private val funnelId: String?,
    private val state: SignInControllerState?
) :
    AnalyticsPayload {

    override val type = "signIn"

    override fun toPayloadMap(): Map<String, String?>? {
        // The state is reported by its enum constant name, or null when none is given.
        return mutableMapOf(
            "clientId" to clientId,
            "scope" to scope,
            "market" to market,
            "locale" to locale,
            "redirectUri" to redirectUri,
            "funnelId" to funnelId,
            "state" to state?.name
        )
    }

    companion object {
        /**
         * Each field is copied from the session data. When the data is null, only the state is
         * set.
         */
        fun fromSessionData(data: SignInSessionData?, state: SignInControllerState?): SignInPayload {
            return SignInPayload(
                clientId = data?.clientId,
                scope = data?.scope,
                market = data?.market,
                locale = data?.locale,
                redirectUri = data?.redirectUri,
                funnelId = data?.funnelId,
                state = state
            )
        }

        /**
         * This builds the same payload as fromSessionData from separate values, for callers that
         * have no SignInSessionData.
         */
        fun create(
            clientId: String?,
            scope: String?,
            market: String?,
            locale: String?,
            redirectUri: String?,
            funnelId: String?,
            state: SignInControllerState?
        ): SignInPayload {
            return SignInPayload(
                clientId = clientId,
                scope = scope,
                market = market,
                locale = locale,
                redirectUri = redirectUri,
                funnelId = funnelId,
                state = state
            )
        }
    }
}
