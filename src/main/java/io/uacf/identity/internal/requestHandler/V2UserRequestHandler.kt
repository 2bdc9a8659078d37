package io.uacf.identity.internal.requestHandler

import android.content.Context
import io.uacf.core.api.UacfApiException
import io.uacf.core.app.UacfAppId
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.SocialMediaParams
import io.uacf.identity.internal.model.v2.FacebookRegistrationRequest
import io.uacf.identity.internal.model.v2.V2User
import io.uacf.identity.internal.model.v2.patch.V2PatchUser
import io.uacf.identity.internal.model.v2.post.V2PostEcommUserInfo
import io.uacf.identity.internal.networkOperators.V2UserNetworkOperator

/**
 * Handles V2 user create, read and update for one app id; results are cached under the appId given
 * at construction.
 */
internal class V2UserRequestHandler(private val networkOperatorParams: NetworkOperatorParams,
                                    private val appId: UacfAppId) {

    fun createV2FacebookUser(context: Context, socialMediaParams: SocialMediaParams): V2User {

        RequestHandlerFactory.validateCallerThread()

        val user = try {
            V2UserNetworkOperator(context, networkOperatorParams).createV2User(FacebookRegistrationRequest(socialMediaParams), RequestHandlerFactory.tokenRequestHandler.getClientToken(context, false))
        } catch (e: UacfApiException) {

            // Any error other than 409 is wrapped with the general registration code; only the
            // message of the original error is kept.
            val bmfException = UacfApiException("user_registration_unsuccessful", e.message)

            throw when (e.statusCode) {
                // A 409 conflict is reported with its own code so callers can tell an existing
                // account apart from other failures.
                409 -> UacfApiException("user_registration_unsuccessful_account_exists", e.message)
                else -> {
                    bmfException
                }
            }
        }


        // Logs in with the same social media credentials in V2 mode with cacheUser false, since
        // the user just returned by the create call is cached next.
        RequestHandlerFactory.userSessionRequestHandler.loginWithSocialMediaCredentials(context, socialMediaParams, true, false)

        // Cached after the login so this object is the cached V2 user. If the login throws, the
        // created account exists but nothing is cached.
        CacheRequestHandler.cacheV2User(context, appId, user)

        return user
    }

    /**
     * Creates a single V2 user, logs the user in with the first email address and caches the
     * user object.
     */
    fun createV2User(context: Context, v2PostEcommUser: V2PostEcommUserInfo): V2User {
        RequestHandlerFactory.validateCallerThread()

        val user = try {
            V2UserNetworkOperator(context, networkOperatorParams).createV2User(v2PostEcommUser, RequestHandlerFactory.tokenRequestHandler.getClientToken(context, false))
        } catch (e: UacfApiException) {

            val bmfException = UacfApiException("user_registration_unsuccessful", e.message)

            throw when (e.statusCode) {
                409 -> UacfApiException("user_registration_unsuccessful_account_exists", e.message)
                else -> {
                    bmfException
                }
            }
        }

        // Logs in with the first email and the password from the request. Needs at least one email
        // whose email field is non-null, or it throws. The user is not fetched because the created
        // one is cached next.
        RequestHandlerFactory.userSessionRequestHandler.loginWithAppCredentials(context, v2PostEcommUser.emails[0].email!!, v2PostEcommUser.user.password, true, false)

        CacheRequestHandler.cacheV2User(context, appId, user)

        return user
    }

    /**
     * Description: Returns a User object from an endpoint, decodes the UACF client server keys to
     * get user id and then fetch User by User id. If succeeds it caches User to cache and returns
     * User
     * @param context the given context
     * @param token the user token
     *
     * @return the User object from decoded UACF client server key
     *
     */
    fun fetchAndCacheV2User(context: Context, token: String): V2User {

        RequestHandlerFactory.validateCallerThread()

        val uacfClientServerKeys = RequestHandlerFactory.clientServerKeyRequestHandler
        // The user id is decoded from the client server keys rather than read from the token.
        val user = V2UserNetworkOperator(context, networkOperatorParams).fetchCurrentV2User(uacfClientServerKeys.decodeUserId(context), token)
        CacheRequestHandler.cacheV2User(context, appId, user)
        return user
    }

    /**
     * Description: Returns the cached User for a specific uacf app id.
     *
     * @param context the given context
     *
     * @return the cached User
     */
    fun getCachedV2User(context: Context): V2User? {
        return CacheRequestHandler.getCachedV2User(context, appId)
    }

    /**
     * Description: Returns the cached User for a specific uacf app id, if the it's there. If there
     * is no cached user, it tries to fetch them from the API and then caches them. Returns null
     * if it cannot find a user.
     * * assumes: that any cached user is for the correct user token
     *
     * @param context the given context
     *
     * @return the user object currently saved in cache, or null if it could not find one
     *
     */
    fun getCurrentV2User(context: Context): V2User? {
        RequestHandlerFactory.validateCallerThread()
        // A cached user is returned as is, with no check that it matches the current user token.
        var user = CacheRequestHandler.getCachedV2User(context, appId)
        if (user == null) {
            val userToken = RequestHandlerFactory.tokenRequestHandler.getUserToken(context)
            if (userToken != null) {
                user = fetchAndCacheV2User(context, userToken)
            }
        }
        return user
    }

    /**
     * Description: Gets/fetches the currently cached user and the stored user token
     * from local cache and requests a new User object from the endpoint
     *
     * @param context the given context
     *
     * @return the refreshed current V2User object
     *
     */
    fun refreshCurrentV2User(context: Context): V2User {
        RequestHandlerFactory.validateCallerThread()
        val cachedV2User = CacheRequestHandler.getCachedV2User(context, appId)
        // Needs a V2 user cached earlier; only its id is used and the rest is replaced by the
        // fetched copy.
        val userId = cachedV2User?.userId
        val userToken = RequestHandlerFactory.tokenRequestHandler.getUserToken(context)

        // The id check comes before the token check, so with neither present the error says the
        // user id is null.
        if (userId == null) {
            throw UacfApiException("failed_to_refresh_user", "User id cannot be null")
        }

        if (userToken == null) {
            throw UacfApiException("failed_to_refresh_user", "User token cannot be empty")
        }

        val newV2User: V2User = V2UserNetworkOperator(context, networkOperatorParams).fetchCurrentV2User(userId, userToken)
        CacheRequestHandler.cacheV2User(context, appId, newV2User)
        return newV2User
    }

    /**
     * Description: Requests an update on the current user of the SDK. If it succeeds, the
     * updated user is cached and returned.
     *
     * @param context the given context
     *
     * @return the updated user object
     */
    fun updateV2User(context: Context, patchUser: V2PatchUser): V2User {

        RequestHandlerFactory.validateCallerThread()
        val userToken = RequestHandlerFactory.tokenRequestHandler.getUserToken(context) ?: throw UacfApiException("invalid_user_token", "User token is not valid")
        val user = V2UserNetworkOperator(context, networkOperatorParams).updateV2User(patchUser, userToken)
        // As in the V1 update, the returned user is cached, so getCachedV2User shows the change
        // right away.
        CacheRequestHandler.cacheV2User(context, appId, user)
        return user
    }
}
