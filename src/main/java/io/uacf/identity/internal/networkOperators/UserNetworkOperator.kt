package io.uacf.identity.internal.networkOperators

import android.content.Context
import io.uacf.core.api.UacfApiException
import io.uacf.identity.internal.api.IdentityApiConsumer
import io.uacf.identity.internal.model.ConnectSocialMediaLinkRequest
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.OAuthTokenInfo
import io.uacf.identity.internal.model.PatchUser
import io.uacf.identity.internal.model.PatchUserInfo
import io.uacf.identity.internal.model.SocialMediaParams
import io.uacf.identity.internal.model.User
import io.uacf.net.retrofit.UacfRetrofitHelper.execute

/**
 * Network operator handling user apis.
 *
 */
internal class UserNetworkOperator(context: Context, networkOperatorParams: NetworkOperatorParams)
    : BaseNetworkOperator(context, networkOperatorParams) {

    override fun getConsumerClass(): Class<*> = IdentityApiConsumer::class.java

    /**
     * Fetches the user with all its details.
     *
     * @param userId    the user id to make a get request for
     * @param userToken user token
     * @return The user object
     */
    @Throws(UacfApiException::class)
    fun fetchCurrentUser(userId: Long, userToken: String): User {
        // Authorized with the user's own token. The two true flags are passed to getUser on every
        // call.
        val getUserCall = (getConsumerWithDefaultFieldsAndBearerAuth(userToken) as IdentityApiConsumer)
                .getUser(userId, true, true)
        return execute<User>(getUserCall)
    }

    /**
     * Finds the identity user by email address.
     *
     *
     * This call requires bearer client access token.
     *
     * @param emailAddress  the email address that needs to be looked up
     * @param clientToken   client bearer access token
     * @return The matching users
     */
    @Throws(UacfApiException::class)
    fun findUserByEmail(emailAddress: String, clientToken: OAuthTokenInfo): List<User> {
        // Needs a client token, not a user token. Several users can share an address, so the
        // result is a list.
        val findUserByEmailCall = (getConsumerWithDefaultFieldsAndBearerAuth(clientToken.accessToken) as IdentityApiConsumer)
                .findUserByEmail(emailAddress)
        return execute<List<User>>(findUserByEmailCall)
    }

    /**
     * Updates user password.
     *
     * @param patchUser     [PatchUser] mandatory fields required to patch
     * [PatchUser.userId] and [PatchUser.password]
     * @param userToken     user token
     *
     * @return updated user
     */
    @Throws(UacfApiException::class)
    fun updatePassword(patchUser: PatchUser, userToken: String): User {
        val apiConsumer = getConsumerWithDefaultFieldsAndBearerAuth(userToken) as IdentityApiConsumer
        // The id in the path comes from patchUser, so userId must be set along with password.
        val updateUserCall = apiConsumer.updateUserPassword(patchUser.userId, patchUser)
        return execute<User>(updateUserCall)
    }

    /**
     * Updates the user information contained in [PatchUserInfo].
     *
     * @param patchUserInfo [PatchUserInfo] user object with related info to patch
     * @param userToken user token which is required for proper authorization
     *
     * @return updated user
     */
    @Throws(UacfApiException::class)
    fun updateUser(patchUserInfo: PatchUserInfo, userToken: String): User {
        val apiConsumer = getConsumerWithDefaultFieldsAndBearerAuth(userToken) as IdentityApiConsumer
        // The path id is read from patchUserInfo.user. That user must be present and carry the id
        // being patched.
        val updateUserCall = apiConsumer.updateUser(patchUserInfo.user.userId, patchUserInfo)
        return execute<User>(updateUserCall)
    }

    /**
     * Adds social media link to the user account
     *
     * @param userToken user token
     * @param socialMediaParams Containing social media provider, appId and access token
     */
    @Throws(UacfApiException::class)
    fun addSocialMediaLink(socialMediaParams: SocialMediaParams, userToken: String) {
        // Sends the provider, app id and access token of the social network being linked.
        val addSocialLinkRequest = ConnectSocialMediaLinkRequest(socialMediaParams.socialNetworkProvider,
                socialMediaParams.socialNetworkAppId, socialMediaParams.socialNetworkAccessToken)
        val addSocialLinkCall = (getConsumerWithDefaultFieldsAndBearerAuth(userToken) as IdentityApiConsumer)
                .addSocialLink(addSocialLinkRequest)

        execute<Void>(addSocialLinkCall)
    }

    /**
     * Removes social media link from the user account
     *
     * @param userToken user token
     * @param socialMediaParams Containing social media provider and appId
     */
    @Throws(UacfApiException::class)
    fun removeSocialMediaLink(socialMediaParams: SocialMediaParams, userToken: String) {
        // No social access token is sent on removal; only provider and app id identify the link.
        val addSocialLinkRequest = ConnectSocialMediaLinkRequest(socialMediaParams.socialNetworkProvider,
                socialMediaParams.socialNetworkAppId)
        val removeSocialLinkCall = (getConsumerWithDefaultFieldsAndBearerAuth(userToken) as IdentityApiConsumer)
                .removeSocialLink(addSocialLinkRequest)
        execute<Void>(removeSocialLinkCall)
    }

}
