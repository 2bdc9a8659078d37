package io.uacf.identity.sdk

import io.uacf.core.api.UacfApiException
import io.uacf.core.app.UacfSocialNetworkProvider
import io.uacf.identity.sdk.model.UacfPatchUser
import io.uacf.identity.sdk.model.UacfSSOUser
import io.uacf.identity.sdk.model.UacfUser
import io.uacf.identity.sdk.model.v2.UacfV2User
import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUser
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser

/**
 * The UacfUserIdentitySdk interface provides methods to get, create and update users
 * and to manage their social media links.
 *
 *
 * In order to obtain an instance of user identity sdk, reference the [UacfIdentitySdkManager.getUserIdentitySdk] method
 */

interface UacfUserIdentitySdk {

    /**
     * Allows getting the cached user
     *
     * @return UacfUser
     */
    fun getCachedUser(): UacfUser?

    /**
     * Allows getting the current user
     *
     * @return UacfUser
     */
    @Throws(
            UacfApiException::class
    )
    /**
     * Unlike getCachedUser, this never returns null; a failure surfaces as UacfApiException.
     */
    fun getCurrentUser(): UacfUser

    /**
     * Allows getting the user
     *
     * @return UacfUser
     */
    @Throws(
            UacfApiException::class
    )
    /**
     * Despite the short description above, this is the refresh operation and is kept separate from
     * getCurrentUser.
     */
    fun refreshCurrentUser(): UacfUser

    /**
     * Allows getting the current v2 user
     *
     * @return UacfV2User
     */
    @Throws(
            UacfApiException::class
    )
    fun getCurrentV2User(): UacfV2User

    /**
     * Allows getting the v2 user
     *
     * @return UacfV2User
     */
    @Throws(
            UacfApiException::class
    )
    fun refreshCurrentV2User(): UacfV2User


    /**
     * The Identity SDK returns the cached v2 user
     */
    fun getCachedV2User(): UacfV2User?

    /**
     * The Identity SDK creates an ecomm v2 user and returns it
     */
    @Throws( UacfApiException::class )
    fun createV2EcommUser(uacfV2PostEcommUser: UacfV2PostEcommUser): UacfV2User

    /**
     * The Identity SDK updates the current user with the given v2 patch and returns it
     */
    @Throws( UacfApiException::class )
    fun updateV2User(uacfV2PatchUser: UacfV2PatchUser): UacfV2User

    /**
     * updates the current user with the given patch
     *
     * @throws:[UacfApiException] The Identity SDK would throw this exception if user details returned are null
     */
    @Throws( UacfApiException::class )
    fun updateUser(uacfPatchUser: UacfPatchUser): UacfUser

    /**
     * creates an user with a Facebook access Token and an Application Id defined in the app
     *
     * @return [UacfV2User] user object
     */
    fun createV2EcommUser(facebookToken: String, facebookAppId: String): UacfV2User

    /**
     * fetches a user object for a provided Email Address
     *
     * @return [UacfUser] user object
     */
    @Throws(UacfApiException::class)
    fun findUserByEmailAddress(emailAddress: String): UacfUser

    /**
     * allows adding a unique social media link to a UacfUser
     *
     * ```
     * UacfIdentitySdkManager.getUserIdentitySdk().addSocialMediaLink(UacfSocialNetworkProvider.FACEBOOK,
     * socialNetworkAppId,socialNetworkToken)
     * ```
     * @param: [socialNetworkProvider] enum values of social network providers
     * A valid value of this parameter is required in order to make APIs work in Identity SDK
     * @param: [socialNetworkAppId] String value of application id of the social media app
     * A valid value of this parameter is required in order to make APIs work in Identity SDK
     * @param: [socialNetworkAccessToken] String value of access token of the social media app
     * A valid value of this parameter is required in order to make APIs work in Identity SDK
     * @return [UacfUser] returns user data of the current user
     *
     * @throws:[UacfApiException] The Identity SDK would throw this exception if the social network params
     * passed as argument is character length zero
     */
    @Throws(
            UacfApiException::class
    )
    /**
     * Empty app id or token values throw UacfApiException, as described above.
     */
    fun addSocialMediaLink(
            socialNetworkProvider: UacfSocialNetworkProvider,
            socialNetworkAppId: String,
            socialNetworkAccessToken: String): UacfUser

    /**
     * allows removing a unique social media link to a UacfUser
     *
     * ```
     * UacfIdentitySdkManager.getUserIdentitySdk().removeSocialMediaLink(UacfSocialNetworkProvider.FACEBOOK,
     * socialMediaAppId,socialMediaToken)
     * ```
     * @param: [socialNetworkProvider] enum values of social network providers
     * A valid value of this parameter is required in order to make APIs work in Identity SDK
     * @param: [socialNetworkAppId] String value of application id of the social media app
     * A valid value of this parameter is required in order to make APIs work in Identity SDK
     * @param: [socialNetworkAccessToken] String value of access token of the social media app
     * A valid value of this parameter is required in order to make APIs work in Identity SDK
     * @return [UacfUser] returns user data of the current user
     *
     * @throws:[UacfApiException] The Identity SDK would throw this exception if the social network params
     * passed as argument is character length zero
     */
    @Throws(
            UacfApiException::class
    )
    /**
     * Takes the same parameters as addSocialMediaLink, so both the app id and the token must be
     * non-empty.
     */
    fun removeSocialMediaLink(
            socialNetworkProvider: UacfSocialNetworkProvider,
            socialNetworkAppId: String,
            socialNetworkAccessToken: String): UacfUser

    /**
     * returns the users known on this device, optionally including those with expired tokens
     */
    @Throws(
            UacfApiException::class
    )
    /**
     * When includeExpiredTokens is false, users whose tokens have expired are left out of the
     * result.
     */
    fun getAllUsersOnDevice(
            includeExpiredTokens: Boolean): List<UacfSSOUser>

}
