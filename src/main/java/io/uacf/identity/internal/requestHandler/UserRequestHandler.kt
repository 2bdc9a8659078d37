package io.uacf.identity.internal.requestHandler

import android.content.Context
import io.uacf.core.api.UacfApiException
import io.uacf.core.app.UacfAppId
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.PatchUserInfo
import io.uacf.identity.internal.model.SocialMediaParams
import io.uacf.identity.internal.model.User
import io.uacf.identity.internal.networkOperators.UserNetworkOperator

/**
 * Handles V1 user reads and writes for one app id; every cache read and write here is keyed by the
 * appId given at construction.
 */
internal class UserRequestHandler(private val networkOperatorParams: NetworkOperatorParams,
                                  private val appId: UacfAppId) {



    fun addSocialMediaLink(context: Context,
                           socialMediaParams: SocialMediaParams): User {
        RequestHandlerFactory.validateCallerThread()

        val userToken: String = RequestHandlerFactory.tokenRequestHandler.getUserToken(context) ?: throw UacfApiException("invalid_user_token", "User token is not valid")

        UserNetworkOperator(context, networkOperatorParams).addSocialMediaLink(socialMediaParams, userToken)

        // The link call's result is not used; the user is fetched again so the cached copy
        // reflects the new link. This throws if no user is cached yet, even after the link
        // succeeded.
        return refreshCurrentUser(context)
    }



    fun fetchAndCacheUser(context: Context, token: String): User {
        RequestHandlerFactory.validateCallerThread()

        val uacfClientServerKeys = RequestHandlerFactory.clientServerKeyRequestHandler
        // The user id comes from the client server keys, not from the token passed in, so the two
        // must belong to the same login.
        val user = UserNetworkOperator(context, networkOperatorParams).fetchCurrentUser(uacfClientServerKeys.decodeUserId(context), token)
        CacheRequestHandler.cacheUser(context, appId, user)
        return user
    }



    /**
     * Returns null when no account matches, the single user when exactly one does, and throws when
     * several accounts share the address.
     */
    fun findUserByEmailAddress(context: Context, emailAddress: String): User? {
        RequestHandlerFactory.validateCallerThread()

        // The lookup runs with a client token rather than a user token, so it works before anyone
        // is logged in.
        return RequestHandlerFactory.handle401Or403ForClientTokenCall(context, appId, object : RequestHandlerFactory.UacfCall<User?> {
            override fun execute(): User? {
                val usersFound: List<User> = UserNetworkOperator(context, networkOperatorParams).findUserByEmail(emailAddress, RequestHandlerFactory.tokenRequestHandler.getClientToken(context, false))
                return when {
                    usersFound.isEmpty() -> null
                    usersFound.size > 1 -> throw UacfApiException("multiple_user_accounts_for_single_email_and_domain", "User has multiple accounts for given email address and domain")
                    else -> usersFound[0]
                }
            }

        })

    }



    /**
     * Reads only the cache and never touches the network, so unlike the other methods it skips the
     * caller thread check.
     */
    fun getCachedUser(context: Context): User? {
        return CacheRequestHandler.getCachedUser(context, appId)
    }



    fun getCurrentUser(context: Context): User? {
        RequestHandlerFactory.validateCallerThread()
        var user = CacheRequestHandler.getCachedUser(context, appId)
        // Falls back to the network only when nothing is cached and a user token exists; with no
        // token it returns null instead of throwing.
        if (user == null) {
            val userToken = RequestHandlerFactory.tokenRequestHandler.getUserToken(context)
            if (userToken != null) {
                user = fetchAndCacheUser(context, userToken)
            }
        }

        return user
    }



    fun refreshCurrentUser(context: Context): User {
        RequestHandlerFactory.validateCallerThread()

        val cachedUser = CacheRequestHandler.getCachedUser(context, appId)
        val userId = cachedUser?.userId
        val userToken = RequestHandlerFactory.tokenRequestHandler.getUserToken(context)

        // The id is taken from the cached user, so a refresh needs an earlier fetch or login to
        // have cached one.
        if (userId == null) {
            throw UacfApiException("failed_to_refresh_user", "User id cannot be null")
        }

        if (userToken == null) {
            throw UacfApiException("failed_to_refresh_user", "User token cannot be empty")
        }

        val newUser: User = UserNetworkOperator(context, networkOperatorParams).fetchCurrentUser(userId, userToken)

        CacheRequestHandler.cacheUser(context, appId, newUser)
        return newUser
    }



    fun removeSocialMediaLink(context: Context, socialMediaParams: SocialMediaParams):User {
        RequestHandlerFactory.validateCallerThread()
        val userToken: String = RequestHandlerFactory.tokenRequestHandler.getUserToken(context) ?: throw UacfApiException("invalid_user_token", "User token is not valid")

        UserNetworkOperator(context, networkOperatorParams).removeSocialMediaLink(socialMediaParams, userToken)

        return refreshCurrentUser(context)
    }



    fun updateUser(context: Context, patchUserInfo: PatchUserInfo): User {
        RequestHandlerFactory.validateCallerThread()

        val userToken = RequestHandlerFactory.tokenRequestHandler.getUserToken(context) ?: throw UacfApiException("invalid_user_token", "User token is not valid")

        // The updated user is cached and returned, so getCachedUser sees the new copy.
        val updatedUser: User = UserNetworkOperator(context, networkOperatorParams).updateUser(patchUserInfo, userToken)
        CacheRequestHandler.cacheUser(context, appId, updatedUser)
        return updatedUser
    }
}
