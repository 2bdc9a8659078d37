package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class SignInRedirectPayload(
    private val state: String?,
    private val error: String?,
    private val errorDescription: String?,
    private val redirectUri: String?
) :
    AnalyticsPayload {

    override val type = "signInRedirect"

    /**
     * Null fields still appear in the map as keys with null values.
     */
    override fun toPayloadMap(): Map<String, String?>? {
        return mutableMapOf(
            "state" to state,
            "error" to error,
            "errorDescription" to errorDescription,
            "redirectUri" to redirectUri
        )
    }

    /**
     * Each factory fills only its own fields and leaves the rest null, so one payload never
     * combines state, error and redirect URI.
     */
    companion object {
        fun fromState(state: String?): SignInRedirectPayload {
            return SignInRedirectPayload(state, null, null, null)
        }

        fun fromError(error: String?, errorDescription: String?): SignInRedirectPayload {
            return SignInRedirectPayload(null, error, errorDescription, null)
        }

        fun fromRedirectUri(redirectUri: String?): SignInRedirectPayload {
            return SignInRedirectPayload(null, null, null, redirectUri)
        }
    }
}
