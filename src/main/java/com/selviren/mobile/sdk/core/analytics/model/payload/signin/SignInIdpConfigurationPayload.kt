package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.io.signin.model.SignInConfiguration

internal data class SignInIdpConfigurationPayload(
    private val configurationEndpoint: String?,
    private val authEndpoint: String?,
    private val tokenEndpoint: String?,
    private val issuer: String?
) : AnalyticsPayload {

    override val type = "signInIdpConfiguration"

    override fun toPayloadMap(): Map<String, String?>? {
        return mutableMapOf(
            "configurationEndpoint" to configurationEndpoint,
            "authEndpoint" to authEndpoint,
            "tokenEndpoint" to tokenEndpoint,
            "issuer" to issuer
        )
    }

    companion object {
        /**
         * Only the endpoint is recorded here. The auth endpoint, token endpoint and issuer stay
         * null.
         */
        fun fromConfigurationEndpoint(configurationEndpoint: String?): SignInIdpConfigurationPayload {
            return SignInIdpConfigurationPayload(configurationEndpoint, null, null, null)
        }

        /**
         * A null configuration still records the endpoint and leaves the three fields taken from
         * it null.
         */
        fun fromConfiguration(
            configurationEndpoint: String?,
            configuration: SignInConfiguration?
        ): SignInIdpConfigurationPayload {
            val authEndpoint = configuration?.authorizationEndpoint
            val tokenEndpoint = configuration?.tokenEndpoint
            val issuer = configuration?.issuer
            return SignInIdpConfigurationPayload(configurationEndpoint, authEndpoint, tokenEndpoint, issuer)
        }
    }
}
