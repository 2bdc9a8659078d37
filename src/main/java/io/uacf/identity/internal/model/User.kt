/*
 * Gson model of an identity user as sent and received, with nested status, profile, email
 * container and link lists. Its second constructor copies the public UacfUser into this shape
 * before a request.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.core.app.UacfUserAccountDomain
import io.uacf.identity.sdk.model.UacfUser

class User() {
    @Expose
    @SerializedName("userId")
    var userId: Long? = null

    @Expose
    @SerializedName("username")
    var username: String? = null

    @Expose
    @SerializedName("region")
    var region: String? = null

    @Expose
    @SerializedName("domain")
    var domain: UacfUserAccountDomain? = null

    /**
     * The copying constructor never sets this, so it is filled only when Gson reads a server
     * answer.
     */
    @Expose
    @SerializedName("status")
    var status: UserStatus? = null

    /**
     * Like status, this is left null by the copying constructor.
     */
    @Expose
    @SerializedName("profile")
    var profile: UserProfile? = null

    @Expose
    @SerializedName("profileEmails")
    var profileEmailContainer: ProfileEmailContainer? = null

    @Expose
    @SerializedName("accountLinks")
    var userAccountLinks: MutableList<UserAccountLink> = mutableListOf()

    @Expose
    @SerializedName("socialLinks")
    var socialMediaLinks: MutableList<UserSocialMediaLink> = mutableListOf()

    /**
     * The email container stays null when the source has none, while both link lists are always
     * rebuilt as new mutable lists of converted links.
     */
    constructor(uacfUser: UacfUser) : this() {
        userId = uacfUser.userId
        username = uacfUser.username
        region = uacfUser.region
        domain = uacfUser.domain
        profileEmailContainer = uacfUser.profileEmails?.let { ProfileEmailContainer(it) }
        userAccountLinks = uacfUser.userAccountLinks.map { UserAccountLink(it) }.toMutableList()
        socialMediaLinks = uacfUser.socialMediaLinks.map { UserSocialMediaLink(it) }.toMutableList()
    }
}
