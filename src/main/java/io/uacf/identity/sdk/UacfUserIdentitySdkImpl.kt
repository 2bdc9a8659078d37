package io.uacf.identity.sdk

import com.fennora.core.util.Enumerable
import com.fennora.core.util.Ln

import io.uacf.core.api.UacfApiException
import io.uacf.core.app.UacfAppId
import io.uacf.core.app.UacfSocialNetworkProvider
import io.uacf.identity.internal.model.SocialMediaParams
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory
import io.uacf.identity.sdk.model.UacfPatchUser
import io.uacf.identity.sdk.model.UacfSSOUser
import io.uacf.identity.sdk.model.UacfUser
import io.uacf.identity.sdk.model.v2.UacfV2User
import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUser
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import io.uacf.identity.sdk.util.InternalToUacfObjectConverter
import io.uacf.identity.sdk.util.UacfToInternalObjectConverter

/**
 * Each call reads the context from sdkInitParams.baseConfig and delegates to a handler from
 * RequestHandlerFactory, converting internal models to and from the public Uacf types.
 */
internal class UacfUserIdentitySdkImpl internal constructor(
    private val sdkInitParams: UacfIdentitySdkInitParams
) : BaseUacfIdentitySdkImpl<UacfUserIdentitySdk>(sdkInitParams), UacfUserIdentitySdk {

    @Throws(UacfApiException::class)
    override fun addSocialMediaLink(
        socialNetworkProvider: UacfSocialNetworkProvider,
        socialNetworkAppId: String,
        socialNetworkAccessToken: String): UacfUser {

        // The parameters are validated before the request is made, so a bad provider, id or token
        // fails without a network call.
        val params = SocialMediaParams(socialNetworkProvider, socialNetworkAppId, socialNetworkAccessToken)
        UacfIdentitySdkManager.validateSocialMediaParams(params)
        return InternalToUacfObjectConverter.convertToUacfUser(RequestHandlerFactory.userRequestHandler.addSocialMediaLink(
            sdkInitParams.baseConfig.context, params)) ?: throw UacfApiException("invalid_user", "User details are null")

    }

    @Throws(UacfApiException::class)
    override fun createV2EcommUser(uacfV2PostEcommUser: UacfV2PostEcommUser): UacfV2User {
        // trim() makes a whitespace-only email fail the same way as an empty one, before any
        // request is sent.
        if (uacfV2PostEcommUser.email.trim().isEmpty()) {
            throw UacfApiException("invalid_email_address", "Email address cannot be null or empty")
        }
        // Passwords are also trimmed before this check, so a password of spaces is rejected.
        if (uacfV2PostEcommUser.password.trim().isEmpty()) {
            throw UacfApiException("invalid_password", "Password cannot be null or empty")
        }
        val postUser = UacfToInternalObjectConverter.convertToV2PostUser(uacfV2PostEcommUser)
        return InternalToUacfObjectConverter.convertPostToUacfV2User(RequestHandlerFactory.v2UserRequestHandler.createV2User(sdkInitParams.baseConfig.context, postUser))
    }

    @Throws(UacfApiException::class)
    override fun findUserByEmailAddress(emailAddress: String): UacfUser {
        UacfIdentitySdkManager.validateEmailAddress(emailAddress)
        return InternalToUacfObjectConverter.convertToUacfUser(RequestHandlerFactory.userRequestHandler.findUserByEmailAddress(sdkInitParams.baseConfig.context, emailAddress)) ?: throw UacfApiException("invalid_user", "User details are null")

    }

    @Throws(UacfApiException::class)
    override fun getAllUsersOnDevice(includeExpiredTokens: Boolean): MutableList<UacfSSOUser> {
        // Iterates every UacfAppId, but any id other than the configured appId throws
        // UnsupportedOperationException, so this returns a list only when the configured app is
        // the sole value; the false passed to select is not otherwise explained here.
        val ssoUsers = Enumerable.select<UacfAppId, UacfSSOUser>(listOf(*UacfAppId.values()), false) {
            Ln.d("CREDENTIALS: check app %s", it)

            if (it != sdkInitParams.baseConfig.appId) {
                throw UnsupportedOperationException("appId must match")
            }
            val cachedUser = InternalToUacfObjectConverter.convertToUacfUser(
                RequestHandlerFactory.userRequestHandler.getCachedUser(sdkInitParams.baseConfig.context))

            val cachedV2User = InternalToUacfObjectConverter.convertToUacfV2User(
                RequestHandlerFactory.v2UserRequestHandler.getCachedV2User(sdkInitParams.baseConfig.context))

            val token = RequestHandlerFactory.tokenRequestHandler.getCachedUserToken(sdkInitParams.baseConfig.context)
            // A user is listed only if at least one of the v1 or v2 cached users exists and a
            // cached token exists; the lambda returns null otherwise.
            if ((cachedUser == null && cachedV2User == null) || token == null) {
                null
            } else UacfSSOUser(cachedUser, cachedV2User, token.accessToken, token.refreshToken)
        }

        return ssoUsers
    }

    override fun getCachedUser(): UacfUser? {
        return InternalToUacfObjectConverter.convertToUacfUser(RequestHandlerFactory.userRequestHandler.getCachedUser(sdkInitParams.baseConfig.context))
    }

    override fun getCachedV2User(): UacfV2User? {
        return InternalToUacfObjectConverter.convertToUacfV2User(RequestHandlerFactory.v2UserRequestHandler.getCachedV2User(sdkInitParams.baseConfig.context))
    }

    @Throws(UacfApiException::class)
    override fun getCurrentUser(): UacfUser {
        return InternalToUacfObjectConverter.convertToUacfUser(RequestHandlerFactory.userRequestHandler.getCurrentUser(sdkInitParams.baseConfig.context)) ?: throw UacfApiException("invalid_user", "User details are null")
    }

    @Throws(UacfApiException::class)
    override fun getCurrentV2User(): UacfV2User {
        return InternalToUacfObjectConverter.convertToUacfV2User(RequestHandlerFactory.v2UserRequestHandler.getCurrentV2User(sdkInitParams.baseConfig.context))
            ?: throw UacfApiException("invalid_user", "User details are null")
    }

    @Throws(UacfApiException::class)
    override fun refreshCurrentUser(): UacfUser {
        return InternalToUacfObjectConverter.convertToUacfUser(RequestHandlerFactory.userRequestHandler.refreshCurrentUser(sdkInitParams.baseConfig.context)) ?: throw UacfApiException("invalid_user", "User details are null")
    }

    @Throws(UacfApiException::class)
    override fun refreshCurrentV2User(): UacfV2User {
        // Refresh and update return through convertPostToUacfV2User, while the cached and current
        // lookups use convertToUacfV2User.
        return InternalToUacfObjectConverter.convertPostToUacfV2User(RequestHandlerFactory.v2UserRequestHandler.refreshCurrentV2User(sdkInitParams.baseConfig.context))
    }

    @Throws(UacfApiException::class)
    override fun removeSocialMediaLink(
        socialNetworkProvider: UacfSocialNetworkProvider,
        socialNetworkAppId: String,
        socialNetworkAccessToken: String): UacfUser {

        val params = SocialMediaParams(socialNetworkProvider, socialNetworkAppId, socialNetworkAccessToken)
        UacfIdentitySdkManager.validateSocialMediaParams(params)
        return InternalToUacfObjectConverter.convertToUacfUser(RequestHandlerFactory.userRequestHandler.removeSocialMediaLink(
            sdkInitParams.baseConfig.context, params)) ?: throw UacfApiException("invalid_user", "User details are null")
    }

    @Throws(UacfApiException::class)
    override fun updateUser(uacfPatchUser: UacfPatchUser): UacfUser {
        var region: String? = null
        // Each link must carry an isoCode, and a consentMatrixVersion whenever it has updated
        // consents; the first bad link aborts the whole update with an exception.
        if (uacfPatchUser.userAccountLinks.isNotEmpty()) {
            for (userAccountLink in uacfPatchUser.userAccountLinks) {
                if ((userAccountLink.uacfUserConsentStatusProvider.updatedConsents.isNotEmpty())) {
                    if (userAccountLink.uacfUserConsentStatusProvider.consentMatrixVersion.isNullOrEmpty()) {
                        throw UacfApiException("invalid_consent_matrix_version", "Consent matrix version cannot be null or empty")
                    }
                }

                if (userAccountLink.uacfUserConsentStatusProvider.isoCode.isNullOrEmpty()) {
                    throw UacfApiException("invalid_iso_code", "ISO code/Region cannot e null")
                }
                // With several links the last link's isoCode wins; earlier values are overwritten
                // on each pass.
                region = userAccountLink.uacfUserConsentStatusProvider.isoCode
            }
        }

        // region stays null when there are no links, so the caller's existing region is left
        // untouched rather than cleared.
        if (region != null) {
            uacfPatchUser.region = region
        }
        val patchUser = UacfToInternalObjectConverter.convertToPatchUser(uacfPatchUser)
        return InternalToUacfObjectConverter.convertToUacfUser(RequestHandlerFactory.userRequestHandler.updateUser(sdkInitParams.baseConfig.context, patchUser)) ?: throw UacfApiException("invalid_user", "User details are null")

    }

    @Throws(UacfApiException::class)
    override fun updateV2User(uacfV2PatchUser: UacfV2PatchUser): UacfV2User {
        return InternalToUacfObjectConverter.convertPostToUacfV2User(RequestHandlerFactory.v2UserRequestHandler.updateV2User(sdkInitParams.baseConfig.context,
            UacfToInternalObjectConverter.convertToV2PatchUser(uacfV2PatchUser)
        ))

    }

    /**
     * Unlike the other social-media methods, this Facebook overload does not run
     * validateSocialMediaParams before the request.
     */
    override fun createV2EcommUser(facebookToken: String, facebookAppId: String): UacfV2User {
        return InternalToUacfObjectConverter.convertPostToUacfV2User(RequestHandlerFactory.v2UserRequestHandler.createV2FacebookUser(
            sdkInitParams.baseConfig.context, SocialMediaParams(UacfSocialNetworkProvider.FACEBOOK, facebookAppId, facebookToken)))

    }
}
