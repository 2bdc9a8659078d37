/*
 * Wraps an internal V2User in public read-only properties set at construction, converting emails,
 * profile and links to public types.
 */
package io.uacf.identity.sdk.model.v2

import io.uacf.core.app.UacfUserAccountDomain
import io.uacf.identity.internal.model.UacfEmail
import io.uacf.identity.internal.model.v2.V2User
import io.uacf.identity.sdk.model.UacfUserAccountLink
import io.uacf.identity.sdk.model.UacfUserStatus
import io.uacf.identity.sdk.util.InternalToUacfObjectConverter

/**
 * A v2 identity user as the SDK hands it out.
 */
class UacfV2User internal constructor(user: V2User) {
    val userId: Long? = user.userId
    val region: String? = user.region
    val domain: UacfUserAccountDomain? = user.domain
    /**
     * Already the public enum here, so there is no name mapping as in UacfUser.
     */
    val status: UacfUserStatus? = user.status
    val emails: List<UacfEmail> = InternalToUacfObjectConverter.convertToUacfProfileEmails(user.emails)
    /**
     * Non-null, unlike the v1 profile.
     */
    val profile: UacfV2UserProfile = InternalToUacfObjectConverter.convertToUacfV2UserProfile(user.profile)
    val userAccountLinks: List<UacfUserAccountLink> = user.userAccountLinks.map { UacfUserAccountLink(it) }
}
