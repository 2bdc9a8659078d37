/*
 * Gson model of one linked social account, pairing the provider with that network's user id.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.core.app.UacfSocialNetworkProvider
import io.uacf.identity.sdk.model.UacfUserSocialMediaLink

class UserSocialMediaLink() {
    @Expose
    @SerializedName("provider")
    var provider: UacfSocialNetworkProvider? = null

    @Expose
    @SerializedName("socialUserId")
    var socialUserId: String? = null

    /**
     * Copies the provider and the social user id from the public model; User's copying constructor
     * uses it for each social link.
     */
    constructor(link: UacfUserSocialMediaLink) : this() {
        provider = link.provider
        socialUserId = link.socialUserId
    }
}
