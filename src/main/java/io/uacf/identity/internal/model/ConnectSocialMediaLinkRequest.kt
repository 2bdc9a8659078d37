package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.core.app.UacfSocialNetworkProvider

/**
 * Links (with the token) or unlinks (without) a social network account.
 */
class ConnectSocialMediaLinkRequest(
    @Expose @SerializedName("provider") val provider: UacfSocialNetworkProvider,
    @Expose @SerializedName("appId") val appId: String,
    @Expose @SerializedName("accessToken") val accessToken: String? = null
)
