package io.uacf.identity.sdk

import io.uacf.core.api.UacfApiException
import io.uacf.core.app.UacfSocialNetworkProvider

/**
 * Each login method returns the String result from the session request handler.
 */
interface UacfUserSessionIdentitySdk {
    @Throws(UacfApiException::class)
    fun loginWithAccessTokenFromOtherUAApp(accessToken: String) : String

    @Throws(UacfApiException::class)
    fun loginWithAppCredentials(username: String, password: String) : String

    @Throws(UacfApiException::class)
    fun loginWithSocialMediaCredentials(
        socialNetworkProvider: UacfSocialNetworkProvider,
        socialNetworkAppId: String,
        socialNetworkAccessToken: String) : String

    fun logout()

    /**
     * Logs in with the given credentials, creating an account if needed.
     * The username is only checked for being non-empty.
     *
     * @param username the user name to log in with
     * @param password the password to log in with
     * @return the login result
     * @throws UacfApiException
     */
    @Throws(UacfApiException::class)
    fun v2LoginAndCreateAccountIfNeeded(username: String, password: String) : String

    /**
     * Uses the social-media validation of the non-v2 login, then asks the handler to create an
     * account if needed.
     */
    @Throws(UacfApiException::class)
    fun v2LoginAndCreateAccountIfNeeded(
        socialNetworkProvider: UacfSocialNetworkProvider,
        socialNetworkAppId: String,
        socialNetworkAccessToken: String): String

    /**
     * accessToken is a token from another UA app and must be non-empty.
     */
    @Throws(UacfApiException::class)
    fun v2LoginAndCreateAccountIfNeeded(accessToken: String) : String
}
