package io.uacf.identity.internal.networkOperators

import android.content.Context
import android.net.Uri
import com.fennora.core.util.Strings
import io.uacf.core.api.UacfApiException
import io.uacf.identity.internal.api.IdentityApiConsumer
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.OAuthTokenInfo
import io.uacf.net.retrofit.UacfRetrofitHelper
import io.uacf.net.retrofit.UacfRetrofitHelper.execute
import java.security.SecureRandom

/**
 * Handles token managements related apis
 *
 */
internal class TokenNetworkOperator(context: Context, val networkOperatorParams: NetworkOperatorParams) : BaseNetworkOperator(context, networkOperatorParams) {

    override fun getConsumerClass(): Class<*> = IdentityApiConsumer::class.java

    /**
     * Fetches authorization code from identity api
     *
     * Uses clientId, jwt string, redirectUri, responseType and scope to fetch
     * authorization code. The authorization code is read from the redirect url.
     *
     *
     */
    @Throws(UacfApiException::class)
    fun fetchAuthorizationCode(jwtString: String): String {
        // Redirects are turned off so the authorization code can be read from the redirect
        // location. If the client followed it, that location would be lost.
        val consumer = getBuilder(null)
               .followRedirects(false)
               .build() as IdentityApiConsumer

        // Checked before any request is made, so a missing redirect uri fails fast with
        // "invalid_redirect_uri".
        if (networkOperatorParams.redirectUri.isNullOrEmpty()) {
            throw UacfApiException("invalid_redirect_uri",
                    "redirectUri cannot be null or empty")
        }

        // SecureRandom().nextInt(Int.MAX_VALUE) always gives a value from 0 to Int.MAX_VALUE - 1,
        // so the third argument is never negative. The response type is fixed to "code" and the
        // scope to "openid".
        val authCodeCall = consumer.getAuthorizationCode(clientId,
                jwtString, SecureRandom().nextInt(Int.MAX_VALUE),
                networkOperatorParams.redirectUri, "code", "openid")
        // item1 holds the redirect url and item2 holds a request id, which is kept for the error
        // message.
        val responseResult = UacfRetrofitHelper.executeForRedirectOnly(authCodeCall)
        val code = responseResult.item1
        val requestId = responseResult.item2

        var error: String? = null
        var errorDescription: String? = null

        // An empty redirect skips all parsing. Error and description then stay null when the
        // exception is thrown below.
        if (Strings.notEmpty(code)) {
            val uri = Uri.parse(code)
            val authCode = uri.getQueryParameter("code")
            if (authCode != null && Strings.notEmpty(authCode)) {
                return authCode
            }

            // Extract errors from the redirect url
            var passwordReset = false
            // A reason that is missing or not a number counts as no reason. Only the exact integer
            // 100 counts as "password reset required".
            val reason = uri.getQueryParameter("reason")
            if (reason != null) {
                val reasonValue = reason.toIntOrNull()
                if (reasonValue != null) {
                    passwordReset = reasonValue == 100
                }
            }

            // Checked before the generic error parameters, so a reset redirect always becomes
            // error code 100 and never "unknown".
            if (passwordReset) {
                throw UacfApiException("Password reset required", 100)
            }

            // Missing or empty error parameters fall back to "unknown" and "An unknown error
            // occurred".
            error = uri.getQueryParameter("error")
            if (Strings.isEmpty(error)) {
                error = "unknown"
            }

            errorDescription = uri.getQueryParameter("error_description")
            if (Strings.isEmpty(errorDescription)) {
                errorDescription = "An unknown error occurred"
            }
        }

        // Also reached when the redirect had no usable code. Example: request id abc with no error
        // parameters gives "REQUEST ID: abc; An unknown error occurred".
        throw UacfApiException(error, String.format("REQUEST ID: %s; %s", requestId, Strings.toString(errorDescription)))
    }

    /**
     * Fetches new client token from identity.
     *
     *
     * You have to manage cached tokens by yourself.
     *
     * @return OAuthTokenInfo containing access token
     */
    @Throws(UacfApiException::class)
    fun fetchClientToken(): OAuthTokenInfo {
        val grantType = "client_credentials"

        // Built without default fields or auth, because clientId and clientSecret are sent as call
        // arguments. Every call makes a new request, and nothing is cached here.
        val apiConsumer = getBuilder(null).build() as IdentityApiConsumer
        val clientTokenCall = apiConsumer.getClientToken(clientId, clientSecret, grantType)
        return execute<OAuthTokenInfo>(clientTokenCall)
    }

    /**
     * Fetches new user token from identity
     *
     * Fetches user token using the authorization code and sends the
     * client token in the Authorization header.
     *
     * @param authCode authorization code required to fetch user token
     * @param clientToken client bearer access token
     * @param autoCreateAccountLink to indicate if account should be auto created if not found in the system
     * @return OAuthTokenInfo of the user
     */
    @Throws(UacfApiException::class)
    fun fetchUserToken(authCode: String, clientToken: OAuthTokenInfo, autoCreateAccountLink: Boolean = false): OAuthTokenInfo {
        // An empty code is rejected before any request, so a failed authorization step surfaces as
        // "unable_fetch_authorization_code".
        if (Strings.isEmpty(authCode)) {
            throw UacfApiException("unable_fetch_authorization_code", "Unable to obtain authorization code")
        }

        val apiConsumer = getConsumerWithDefaultFieldsAndBearerAuth(clientToken.accessToken) as IdentityApiConsumer
        if (networkOperatorParams.redirectUri.isNullOrEmpty()) {
            throw UacfApiException("invalid_redirect_uri",
                    "redirectUri cannot be null or empty")
        }
        val userTokenCall = apiConsumer.getUserToken("authorization_code", authCode, networkOperatorParams.redirectUri, autoCreateAccountLink)
        // A null body is turned into "invalid_user_token" instead of being returned.
        return UacfRetrofitHelper.execute(userTokenCall) ?: throw UacfApiException("invalid_user_token", "User token is not valid")
    }

    /**
     * Refreshes expired user token
     *
     * @param userToken Expired user token which needs to be refreshed
     * @param clientToken client bearer access token
     * @return refreshed user token, keeping the id token of the expired one
     */
    @Throws(UacfApiException::class)
    fun refreshUserToken(userToken: OAuthTokenInfo, clientToken: OAuthTokenInfo): OAuthTokenInfo {
        val refreshToken = userToken.refreshToken
        val apiConsumer = getConsumerWithDefaultFieldsAndBearerAuth(clientToken.accessToken) as IdentityApiConsumer
        val refreshTokenCall = apiConsumer.refreshAuthToken("refresh_token", refreshToken)
        // The id token is read from the old token before the call, then copied onto the new token.
        // The refreshed token is assumed not to carry its own.
        val idToken = userToken.idToken
        val newTokenInfo = UacfRetrofitHelper.execute(refreshTokenCall)
        newTokenInfo.idToken = idToken
        return newTokenInfo
    }
}
