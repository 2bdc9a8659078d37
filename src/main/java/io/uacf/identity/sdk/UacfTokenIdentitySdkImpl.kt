package io.uacf.identity.sdk

import io.uacf.core.api.UacfApiException
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory
import io.uacf.identity.sdk.model.UacfAuthToken

internal class UacfTokenIdentitySdkImpl(private val sdkInitParams: UacfIdentitySdkInitParams) : BaseUacfIdentitySdkImpl<UacfTokenIdentitySdk> (sdkInitParams), UacfTokenIdentitySdk {

    /**
     * The handler may return null, which is passed on unchanged, so callers must handle three
     * outcomes.
     */
    override fun hasUserTokenExpired(): Boolean? {
        return RequestHandlerFactory.tokenRequestHandler.hasUserTokenExpired(sdkInitParams.baseConfig.context)
    }

    override fun getCachedUserToken(): String? {
        val authToken = RequestHandlerFactory.tokenRequestHandler.getCachedUserToken(sdkInitParams.baseConfig.context)
        return authToken?.accessToken
    }

    override fun getCachedClientToken(): String? {
        return RequestHandlerFactory.tokenRequestHandler.getCachedClientToken(sdkInitParams.baseConfig.context)
    }

    override fun getCachedRefreshToken(): String? {
        // Reads the same cached user token as getCachedUserToken and returns its refresh token
        // instead of its access token.
        val authToken = RequestHandlerFactory.tokenRequestHandler.getCachedUserToken(sdkInitParams.baseConfig.context)
        return authToken?.refreshToken
    }

    @Throws(UacfApiException::class)
    override fun refreshClientToken(): String {
        // Passing true asks the handler to fetch a fresh client token rather than reuse the cached
        // one.
        return RequestHandlerFactory.tokenRequestHandler.getClientToken(sdkInitParams.baseConfig.context, true).accessToken
    }

    @Throws(UacfApiException::class)
    override fun refreshUserToken(): String {
        return RequestHandlerFactory.tokenRequestHandler.refreshUserToken(true, sdkInitParams.baseConfig.context)
            ?: throw UacfApiException("invalid_user_token", "User token is not valid")
    }

    @Throws(UacfApiException::class)
    override fun getCurrentUserToken(): String {
        return RequestHandlerFactory.tokenRequestHandler.getUserToken(sdkInitParams.baseConfig.context)
            ?: throw UacfApiException("invalid_user_token", "User token is not valid")
    }

    @Throws(UacfApiException::class)
    override fun getCurrentClientToken(): String {
        // This passes the same true flag as refreshClientToken, so both methods behave identically
        // here.
        return RequestHandlerFactory.tokenRequestHandler.getClientToken(sdkInitParams.baseConfig.context, true).accessToken
    }

    @Throws(UacfApiException::class)
    override fun getUserTokenFromUAAccessTokenWithoutStoring(accessToken: String): UacfAuthToken {
        return RequestHandlerFactory.tokenRequestHandler.getUserTokenFromUAAcessTokenWithoutStoring(sdkInitParams.baseConfig.context, accessToken)
            ?: throw UacfApiException("invalid_user_token", "User token is not valid")
    }

    override fun clearCurrentClientToken() {
        // Only the client token is cleared; cached user tokens are left as they are.
        return RequestHandlerFactory.tokenRequestHandler.clearClientToken(sdkInitParams.baseConfig.context)
    }
}
