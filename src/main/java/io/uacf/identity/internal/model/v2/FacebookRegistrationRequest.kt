package io.uacf.identity.internal.model.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.core.app.UacfSocialNetworkProvider
import io.uacf.core.app.UacfUserAccountDomain
import io.uacf.identity.internal.model.SocialMediaParams

/**
 * Registration body for a Facebook account; only the app id and token come from the caller.
 */
class FacebookRegistrationRequest(socialMediaParams: SocialMediaParams) {
    @Expose @SerializedName("uacf_social_provider") val socialNetworkProvider = UacfSocialNetworkProvider.FACEBOOK
    @Expose @SerializedName("uacf_social_appid") val socialAppId = socialMediaParams.socialNetworkAppId
    @Expose @SerializedName("uacf_social_oauthtoken") val socialAuthToken = socialMediaParams.socialNetworkAccessToken
    @Expose @SerializedName("domain") val domain = UacfUserAccountDomain.UACF
    /**
     * The domain user id is always the literal "AUTO".
     */
    @Expose @SerializedName("domain_user_id") val domainUserId = "AUTO"
}
