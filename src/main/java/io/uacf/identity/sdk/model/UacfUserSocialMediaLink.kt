/*
 * A public read-only copy of an internal social media link: its provider and the user id there,
 * both nullable.
 */
package io.uacf.identity.sdk.model

import io.uacf.core.app.UacfSocialNetworkProvider
import io.uacf.identity.internal.model.UserSocialMediaLink

class UacfUserSocialMediaLink internal constructor(link: UserSocialMediaLink) {
    val provider: UacfSocialNetworkProvider? = link.provider
    val socialUserId: String? = link.socialUserId
}
