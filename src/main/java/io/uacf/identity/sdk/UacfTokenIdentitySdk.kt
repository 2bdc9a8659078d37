package io.uacf.identity.sdk

import io.uacf.core.api.UacfApiException
import io.uacf.identity.sdk.model.UacfAuthToken

/**
 * The UacfTokenIdentitySdk interface provides methods to get, refresh and clear user and client tokens.
 *
 *
 * In order to obtain an instance of token identity sdk, reference the [UacfIdentitySdkManager.getTokenIdentitySdk] method
 */

interface UacfTokenIdentitySdk {

    /**
     * This method tells whether the cached user token has expired
     */
    fun hasUserTokenExpired(): Boolean?

    /**
     * This method gets the access token of the cached user token, if there is one.
     */
    fun getCachedUserToken(): String?

    /**
     * This method gets the cached client token, if there is one.
     */
    fun getCachedClientToken(): String?

    /**
     * The Identity SDK returns the refresh token of the cached user token
     */
    fun getCachedRefreshToken(): String?

    /**
     * The Identity SDK fetches a client token and returns its access token
     */
    @Throws( UacfApiException::class )
    fun refreshClientToken(): String

    /**
     * The Identity SDK refreshes the user token
     */
    @Throws( UacfApiException::class )
    fun refreshUserToken(): String

    /**
     * This method gets the user token for the current user.
     */
    @Throws( UacfApiException::class )
    fun getCurrentUserToken(): String

    /**
     * This method gets client tokens to make authorized API calls
     */
    @Throws( UacfApiException::class )
    fun getCurrentClientToken(): String

    /**
     * This method exchanges a UA access token for a user token without storing it.
     */
    @Throws( UacfApiException::class )
    fun getUserTokenFromUAAccessTokenWithoutStoring(accessToken: String): UacfAuthToken

    /**
     * This method removes the current client token so new one can be fetched
     */
    fun clearCurrentClientToken()
}
