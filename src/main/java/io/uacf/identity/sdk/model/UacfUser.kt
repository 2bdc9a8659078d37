/*
 * Wraps an internal User in public read-only properties, all read once at construction. Nested
 * profile and email data go through InternalToUacfObjectConverter, and each link is wrapped in its
 * public type.
 */
package io.uacf.identity.sdk.model

import io.uacf.core.app.UacfUserAccountDomain
import io.uacf.identity.internal.model.UacfProfileEmails
import io.uacf.identity.internal.model.User
import io.uacf.identity.sdk.util.InternalToUacfObjectConverter

/**
 * A (v1) identity user as the SDK hands it out.
 */
class UacfUser internal constructor(user: User) {
    val userId: Long? = user.userId
    val username: String? = user.username
    val region: String? = user.region
    val domain: UacfUserAccountDomain? = user.domain
    /**
     * Matched by constant name: INACTIVE maps to INACTIVE, a name with no public constant maps to
     * UNKNOWN, and null stays null.
     */
    val status: UacfUserStatus? = user.status?.let { status ->
        UacfUserStatus.values().firstOrNull { it.name == status.name } ?: UacfUserStatus.UNKNOWN
    }
    val profile: UacfUserProfile? = InternalToUacfObjectConverter.convertToUacfUserProfile(user.profile)
    val profileEmails: UacfProfileEmails? = InternalToUacfObjectConverter.convertToUacfProfileEmails(user.profileEmailContainer)
    val userAccountLinks: List<UacfUserAccountLink> = user.userAccountLinks.map { UacfUserAccountLink(it) }
    val socialMediaLinks: List<UacfUserSocialMediaLink> = user.socialMediaLinks.map { UacfUserSocialMediaLink(it) }
}
