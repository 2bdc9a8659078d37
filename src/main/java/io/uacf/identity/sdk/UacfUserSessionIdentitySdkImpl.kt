package io.uacf.identity.sdk

import io.uacf.core.api.UacfApiException
import io.uacf.core.app.UacfSocialNetworkProvider
import io.uacf.identity.internal.model.SocialMediaParams
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory

internal class UacfUserSessionIdentitySdkImpl internal constructor(
        private val sdkInitParams: UacfIdentitySdkInitParams
) : BaseUacfIdentitySdkImpl<UacfUserSessionIdentitySdk>(sdkInitParams), UacfUserSessionIdentitySdk {

    @Throws(UacfApiException::class)
    override fun loginWithAccessTokenFromOtherUAApp(accessToken: String): String {
        // Only emptiness is checked; a token of spaces passes through to the handler.
        if(accessToken.isEmpty()) {
            throw UacfApiException("invalid_access_token_for_other_app", "Access token for other UA app may not be null or empty")
        }
        return RequestHandlerFactory.userSessionRequestHandler.loginWithAccessTokenFromOtherUAApp(
            sdkInitParams.baseConfig.context, accessToken)
    }

    @Throws(UacfApiException::class)
    override fun loginWithAppCredentials(username: String, password: String): String {
        // Username and password are checked in that order, so when both are empty the username
        // error is reported.
        if(username.isEmpty()) {
            throw UacfApiException("invalid_username", "Username cannot be null or empty")
        }
        if(password.isEmpty()) {
            throw UacfApiException("invalid_password", "Password cannot be null or empty")
        }

        return RequestHandlerFactory.userSessionRequestHandler.loginWithAppCredentials(
            sdkInitParams.baseConfig.context, username, password)
    }

    @Throws(UacfApiException::class)
    override fun loginWithSocialMediaCredentials(
        socialNetworkProvider: UacfSocialNetworkProvider,
        socialNetworkAppId: String,
        socialNetworkAccessToken: String): String {

        val params = SocialMediaParams(socialNetworkProvider, socialNetworkAppId, socialNetworkAccessToken)
        UacfIdentitySdkManager.validateSocialMediaParams(params)
        return RequestHandlerFactory.userSessionRequestHandler.loginWithSocialMediaCredentials(
            sdkInitParams.baseConfig.context, params)
    }

    override fun logout() {
        RequestHandlerFactory.userSessionRequestHandler.logout(sdkInitParams.baseConfig.context)
    }

    @Throws(UacfApiException::class)
    override fun v2LoginAndCreateAccountIfNeeded(username: String, password: String): String {
        if(username.isEmpty()) {
            throw UacfApiException("invalid_username", "Username cannot be null or empty")
        }
        if(password.isEmpty()) {
            throw UacfApiException("invalid_password", "Password cannot be null or empty")
        }
        // Same checks as loginWithAppCredentials; the trailing true is the only difference in the
        // handler call.
        return RequestHandlerFactory.userSessionRequestHandler.loginWithAppCredentials(sdkInitParams.baseConfig.context, username, password, true)
    }

    @Throws(UacfApiException::class)
    override fun v2LoginAndCreateAccountIfNeeded(socialNetworkProvider: UacfSocialNetworkProvider,
       socialNetworkAppId: String,
       socialNetworkAccessToken: String): String {
        val params = SocialMediaParams(socialNetworkProvider, socialNetworkAppId, socialNetworkAccessToken)
        UacfIdentitySdkManager.validateSocialMediaParams(params)
        // Passing true selects the create-if-needed path of the same handler method that the plain
        // social login uses.
        return RequestHandlerFactory.userSessionRequestHandler.loginWithSocialMediaCredentials(
            sdkInitParams.baseConfig.context, params, true)
    }

    @Throws(UacfApiException::class)
    override fun v2LoginAndCreateAccountIfNeeded(accessToken: String): String {
        if(accessToken.isEmpty()) {
            throw UacfApiException("invalid_access_token_for_other_app", "Access token for other UA app may not be null or empty")
        }
        // Same empty check and error code as loginWithAccessTokenFromOtherUAApp, with true added
        // to the handler call.
        return RequestHandlerFactory.userSessionRequestHandler.loginWithAccessTokenFromOtherUAApp(
            sdkInitParams.baseConfig.context, accessToken, true)
    }
}
