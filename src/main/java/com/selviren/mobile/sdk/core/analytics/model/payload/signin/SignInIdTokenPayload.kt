package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.io.signin.model.SignInIdToken

internal data class SignInIdTokenPayload(
    private val audience: String?,
    private val issuer: String?,
    private val expiresIn: String?,
    private val authTime: String?
) :
    AnalyticsPayload {

    override val type = "signInIdToken"

    override fun toPayloadMap(): Map<String, String?>? {
        return mutableMapOf(
            "audience" to audience,
            "issuer" to issuer,
            "expiresIn" to expiresIn,
            "authTime" to authTime
        )
    }

    companion object {
        /**
         * A null token gives a payload whose fields are all null.
         */
        fun fromIdToken(idToken: SignInIdToken?): SignInIdTokenPayload {
            // Several audiences become one comma-joined string, such as "a,b".
            val audience = idToken?.audienceList()?.joinToString(",")
            val issuer = idToken?.issuer
            // The numeric fields are converted to strings because the payload map only holds
            // strings.
            val expiresIn = idToken?.expiresIn?.toString()
            val authTime = idToken?.authTime?.toString()
            return SignInIdTokenPayload(audience, issuer, expiresIn, authTime)
        }
    }
}
