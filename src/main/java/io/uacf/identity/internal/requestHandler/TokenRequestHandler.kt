package io.uacf.identity.internal.requestHandler

import android.content.Context

import com.fennora.core.util.Ln

import io.uacf.core.api.UacfApiException
import io.uacf.core.app.UacfAppId
import io.uacf.identity.internal.model.ClientKeyInfo
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.OAuthTokenInfo
import io.uacf.identity.internal.model.SocialMediaParams
import io.uacf.identity.internal.networkOperators.TokenNetworkOperator
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory.UacfCall
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory.handle401Or403ForClientTokenCall
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory.isCurrentThreadMainThread
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory.validateCallerThread
import io.uacf.identity.internal.util.JWTUtility
import io.uacf.identity.sdk.model.UacfAuthToken

import com.nimbusds.jwt.JWTClaimsSet

/**
 * TokenRequestHandler that handles all Token management related operations.
 *
 *  -- getClientToken
 *  -- getCachedClientToken
 *  -- getUserToken
 *  -- getCachedUserToken
 *  -- getUserTokenFromAuthCode
 *  -- hasUserTokenExpired
 *  -- refreshUserToken
 *
 * Tokens are refreshed synchronously or in the background depending on how close they are to expiring.
 *
 */
class TokenRequestHandler internal constructor(private val networkOperatorParams : NetworkOperatorParams, private  val appId: UacfAppId) {


    @Throws(UacfApiException::class)
    internal fun handle401or403ForUserTokenRefresh(cachedUserToken: OAuthTokenInfo?, context : Context, tokenNetworkOperator: TokenNetworkOperator): OAuthTokenInfo{
        // A 401 or 403 from the refresh is passed to handle401Or403ForClientTokenCall, which may
        // rerun execute with a fresh client token.
        return handle401Or403ForClientTokenCall(context, appId, object : UacfCall<OAuthTokenInfo> {
            @Throws(UacfApiException::class)
            override fun execute(): OAuthTokenInfo {
                val clientToken = getClientToken(context, false)
                // The cast throws if no user token was cached. Callers must pass a non-null token.
                return tokenNetworkOperator.refreshUserToken(cachedUserToken as OAuthTokenInfo, clientToken)
            }
        })
    }

    @Throws(UacfApiException::class)
    fun getUserToken(context: Context) : String? {
        // Returns null rather than throwing when no user is signed in, so a refresh is only tried
        // for an existing token.
        if(getCachedUserToken(context) == null) return null

        return refreshUserToken(false, context)
    }

    fun getCachedUserToken(context: Context) : OAuthTokenInfo?{
        return  CacheRequestHandler.getCachedUserToken(context, appId)
    }

    @Throws(UacfApiException::class)
    fun getUserTokenFromAuthCode(context: Context, jwtString: String, autoCreateAccountLink: Boolean = false) : OAuthTokenInfo{

        validateCallerThread()
        val networkOperator = TokenNetworkOperator(context, networkOperatorParams)
        // The authorization code is fetched once, outside the retried call, so a 401/403 retry
        // reuses the same code. If the code is null, the !! below throws.
        val authorizationCode =  networkOperator.fetchAuthorizationCode(jwtString)

        return handle401Or403ForClientTokenCall(context, appId, object : UacfCall<OAuthTokenInfo> {
            @Throws(UacfApiException::class)
            override fun execute(): OAuthTokenInfo {
                val clientToken = getClientToken(context, false)
                return TokenNetworkOperator(context, networkOperatorParams).fetchUserToken(authorizationCode!!, clientToken, autoCreateAccountLink)
            }
        })
    }

    fun getUserTokenFromUAAcessTokenWithoutStoring(context: Context, accessToken: String): UacfAuthToken?{
        validateCallerThread()

        val authCode = generateJWTCredentialsFromAccessToken(context, accessToken)
        // Auto-creating an account link is disabled here, and the result is never cached, unlike a
        // normal sign-in.
        val authTokenInfo: OAuthTokenInfo = getUserTokenFromAuthCode(context, authCode, false)
        return UacfAuthToken(authTokenInfo.accessToken, authTokenInfo.refreshToken)
    }

    /**
     * A null result means no user token is cached, as opposed to true or false for a cached
     * token's expiry.
     */
    fun hasUserTokenExpired(context: Context) : Boolean?{
        val userTokenInfo: OAuthTokenInfo? = getCachedUserToken(context)
        userTokenInfo?.apply {
            return userTokenInfo.isExpired
        }

        return null
    }

    @Synchronized
    @Throws(UacfApiException::class)
    fun refreshUserToken(forceRefresh: Boolean, context: Context) : String? {
        validateCallerThread()

       val networkOperator = TokenNetworkOperator(context, networkOperatorParams)
        var cachedUserToken =  CacheRequestHandler.getCachedUserToken(context, appId)

        val cachedClientToken = CacheRequestHandler.getCachedClientToken(context, appId)
        val timeUntilExpirationInSeconds = if (cachedUserToken == null) 0L else cachedUserToken.timeUntilExpirationInSeconds

        var errorCode = "invalid_user_token_before_refresh"
        var synchronousRefreshRequired  = false
        var fallbackToCachedTokenAllowed = false
        var asynchronousRefreshRequired = false

        // A null cached user token skips this block and ends in the
        // "invalid_user_token_before_refresh" exception below, with no network call.
        cachedUserToken?.apply {

            //Fetch the client token if it isn't cached yet.
            val authTokenToUse = if(cachedClientToken != null) cachedClientToken else getClientToken(context, false)

            // The branches are checked in order, so a forced refresh wins over any expiry state.
            // If no branch matches, all flags stay false, nothing is refreshed and the cached
            // access token is returned as is.
            when {
                forceRefresh -> {
                    errorCode = "invalid_user_token_after_explicit_refresh"
                    synchronousRefreshRequired = true
                    fallbackToCachedTokenAllowed = false
                    asynchronousRefreshRequired = false
                }
                cachedUserToken!!. hasAccessTokenExpired() -> {
                    errorCode = "invalid_user_token_after_refresh"
                    synchronousRefreshRequired = true
                    fallbackToCachedTokenAllowed = false
                    asynchronousRefreshRequired = isCurrentThreadMainThread()
                }
                cachedUserToken!!. accessTokenWillExpireWithin(EXPIRATION_THRESHOLD_IMMINENT) -> {
                    errorCode = "invalid_user_token_after_implicit_refresh"
                    synchronousRefreshRequired = true
                    fallbackToCachedTokenAllowed = true
                    asynchronousRefreshRequired = isCurrentThreadMainThread()
                }
                cachedUserToken!!.accessTokenWillExpireWithin(EXPIRATION_THRESHOLD_SOONISH) -> {
                    errorCode = "invalid_user_token_before_refresh"
                    synchronousRefreshRequired = false
                    fallbackToCachedTokenAllowed = false
                    asynchronousRefreshRequired = true
                }
            }

            try {
                when{
                    // This branch is checked before the synchronous one. So on the main thread an
                    // expired or nearly expired token triggers only a background refresh, and the
                    // old cached token is returned right away.
                    asynchronousRefreshRequired ->
                        RequestHandlerFactory.async {
                            try {
                                Ln.i("Proactively refresh user token, expiry in ${timeUntilExpirationInSeconds} milliseconds")
                                // The background refresh captures the token as it was read at the
                                // start of this call and writes its result to the cache when done.
                                // The current call's return value does not change.
                                CacheRequestHandler.cacheUserToken(context, handle401or403ForUserTokenRefresh(cachedUserToken, context, networkOperator), appId)
                            } catch (e: UacfApiException) {
                                Ln.e(e)
                            }
                        }
                    synchronousRefreshRequired -> {
                        Ln.i("Synchronous user token refresh, expiry in ${timeUntilExpirationInSeconds} milliseconds")
                        // The refreshed token replaces the local copy so the caller gets the new
                        // access token, not the one that was about to expire.
                        cachedUserToken = handle401or403ForUserTokenRefresh(cachedUserToken, context, networkOperator)
                        CacheRequestHandler.cacheUserToken(context, cachedUserToken, appId)
                    }
                }
                // The non-null assertion holds here because this block only runs when a cached
                // user token existed.
                return cachedUserToken!!.accessToken
            } catch (e: UacfApiException) {
                Ln.e(e)
                // The original exception is kept unless fallback is allowed and the client token
                // in use is not expired. In that case the exception is swallowed, and the generic
                // one below is thrown with the error code of the branch that matched.
                if (!fallbackToCachedTokenAllowed || authTokenToUse.isExpired) {
                    throw e
                }
            }
        }
        throw UacfApiException(errorCode, "User token is not valid")
    }

    fun clearClientToken(context: Context){
        CacheRequestHandler.clearCachedClientToken(context, appId)
    }

    /**
     * Generate JWT credentials that passes the username/password.
     */
    fun generateJWTCredentials(context: Context, username: String, password: String): String {
        val claimSet  = JWTClaimsSet.Builder()
                .claim("username", username)
                .claim("password", password)
                .build()

        val clientKeyInfo = RequestHandlerFactory.clientServerKeyRequestHandler.fetchAndCacheClientKeys(context)
        return generateCredentialsFromClaimSet(claimSet, clientKeyInfo)
    }

    /**
     * Generate JWT credentials that passes the UA Access Token.
     */
    fun generateJWTCredentialsFromAccessToken(context: Context, accessToken: String): String {
        val claimSet = JWTClaimsSet.Builder()
                .claim("source_token", accessToken)
                .build()
        val clientKeyInfo = RequestHandlerFactory.clientServerKeyRequestHandler.fetchAndCacheClientKeys(context)
        return generateCredentialsFromClaimSet(claimSet, clientKeyInfo)
    }

    /**
     * Generate JWT credentials that passes the Social Media credentials.
     */
    fun generateJWTCredentialsFromSocialMediaCredentials(context: Context, socialMediaParams: SocialMediaParams): String {
        val claimSet = JWTClaimsSet.Builder()
                .claim("uacf_social_appid", socialMediaParams.socialNetworkAppId)
                .claim("uacf_social_provider", socialMediaParams.socialNetworkProvider.toString())
                .claim("uacf_social_oauthtoken", socialMediaParams.socialNetworkAccessToken)
                .build()
        val clientKeyInfo = RequestHandlerFactory.clientServerKeyRequestHandler.fetchAndCacheClientKeys(context)
        return generateCredentialsFromClaimSet(claimSet, clientKeyInfo)
    }

    private fun generateCredentialsFromClaimSet(claimSet: JWTClaimsSet, clientKeyInfo: ClientKeyInfo): String {
        return try {
            JWTUtility.encode(claimSet, clientKeyInfo.key)
        } catch (e: Exception) {
            throw UacfApiException("failed_to_create_jwt_credentials", e.message)
        }

    }

    fun getCachedClientToken(context: Context): String?{
       return  CacheRequestHandler.getCachedClientToken(context, appId)?.accessToken
    }

    /**
     * Returns the client token, refreshing it synchronously or in the background
     * depending on how close it is to expiring.
     */
    @Synchronized
    @Throws(UacfApiException::class)
    fun getClientToken(context: Context, forceRefresh: Boolean): OAuthTokenInfo {

        validateCallerThread()

        val tokenNetworkOperator = TokenNetworkOperator(context, networkOperatorParams)
        var cachedClientToken =  CacheRequestHandler.getCachedClientToken(context, appId)
        val timeUntilExpirationInSeconds = if (cachedClientToken == null) 0L else cachedClientToken.timeUntilExpirationInSeconds
        var synchronousRefreshRequired = false
        var errorCode = "invalid_client_token_before_refresh"
        var fallbackToCachedTokenAllowed = false
        var asynchronousRefreshRequired = false

        when {
            forceRefresh -> {
                errorCode = "invalid_client_token_after_explicit_refresh"
                synchronousRefreshRequired = true
            }
            // A missing client token can only be fixed synchronously. If that fetch fails, the
            // catch rethrows because there is no cached token to fall back on.
            cachedClientToken == null -> {
                errorCode = "invalid_client_token_after_initial_refresh"
                synchronousRefreshRequired = true
            }
            cachedClientToken.hasAccessTokenExpired() -> {
                errorCode = "invalid_client_token_after_refresh"
                synchronousRefreshRequired = true
                asynchronousRefreshRequired = isCurrentThreadMainThread()
            }
            cachedClientToken.accessTokenWillExpireWithin(EXPIRATION_THRESHOLD_IMMINENT) -> {
                errorCode = "invalid_client_token_after_implicit_refresh"
                synchronousRefreshRequired = true
                fallbackToCachedTokenAllowed = true
                asynchronousRefreshRequired = isCurrentThreadMainThread()
            }
            cachedClientToken.accessTokenWillExpireWithin(EXPIRATION_THRESHOLD_SOONISH) -> {
                errorCode = "invalid_client_token_after_implicit_refresh"
                // Only a background refresh is started here. The still-valid cached token is
                // returned immediately.
                asynchronousRefreshRequired = true
            }
        }
        try {
            when{
                asynchronousRefreshRequired -> {
                    RequestHandlerFactory.async {
                        try {
                            Ln.i("Proactive client token refresh, expiry in $timeUntilExpirationInSeconds milliseconds")
                            CacheRequestHandler.cacheClientToken(context, tokenNetworkOperator.fetchClientToken(), appId)
                        } catch (e: UacfApiException) {
                            Ln.e(e)
                        }

                    }
                }
                synchronousRefreshRequired -> {
                    Ln.i("Synchronous client token refresh, expiry in $timeUntilExpirationInSeconds milliseconds")
                    // The freshly fetched token replaces the local reference, so the check below
                    // returns it instead of the old one.
                    cachedClientToken =  tokenNetworkOperator.fetchClientToken()
                    CacheRequestHandler.cacheClientToken(context, cachedClientToken, appId)
                }
            }
            if (cachedClientToken != null){
                return cachedClientToken
            }
        } catch (e: UacfApiException) {
            Ln.e(e)
            // Fallback only applies inside the imminent window. A null or already expired cached
            // token always rethrows the network error.
            if (!fallbackToCachedTokenAllowed || cachedClientToken == null || cachedClientToken.isExpired) {
                throw e
            }
        }
        // Reached only when a fallback was allowed and the fetch failed.
        throw UacfApiException(errorCode, "Client token is not valid")
    }

    companion object {
         /**
          * 60 * 1000 = 60000 and 5 * 60 * 1000 = 300000. IMMINENT must stay below SOONISH, because
          * the imminent check runs first and the soonish check only sees tokens outside the
          * smaller window.
          */
         const val EXPIRATION_THRESHOLD_IMMINENT = 60 * 1000
         const val EXPIRATION_THRESHOLD_SOONISH = 5 * 60 * 1000
    }
}
