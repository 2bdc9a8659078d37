package io.uacf.identity.internal.model.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.core.app.UacfUserAccountDomain
import io.uacf.identity.internal.model.Email
import io.uacf.identity.internal.model.Timestamps
import io.uacf.identity.internal.model.UserAccountLink
import io.uacf.identity.sdk.model.UacfUserStatus
import io.uacf.identity.sdk.model.v2.UacfV2User
import io.uacf.identity.sdk.util.UacfToInternalObjectConverter

/**
 * Internal user model read from and written to JSON through the exposed fields.
 */
internal class V2User {

    @Expose
    @SerializedName("timestamps")
    var timestamps: Timestamps? = null
    @Expose
    @SerializedName("profile")
    var profile = V2UserProfile()
    @Expose
    @SerializedName("accountLinks")
    var userAccountLinks: MutableList<UserAccountLink> = arrayListOf()
    @Expose
    @SerializedName("emails")
    var emails: List<Email> = arrayListOf()
    @SerializedName("userId")
    @Expose
    var userId: Long? = null
    @SerializedName("region")
    @Expose
    var region: String? = null
    @SerializedName("domain")
    @Expose
    var domain: UacfUserAccountDomain? = null
    @SerializedName("status")
    @Expose
    var status: UacfUserStatus? = null

    constructor()

    /**
     * Copies the SDK user; timestamps and profile keep their defaults.
     */
    constructor(uacfUser: UacfV2User) : this() {
        userId = uacfUser.userId
        region = uacfUser.region
        domain = uacfUser.domain
        emails = UacfToInternalObjectConverter.convertToProfileEmails(uacfUser.emails)
        // A null status leaves the current value in place.
        uacfUser.status?.let { status = it }
        // Links that the converter maps to null are dropped rather than added.
        uacfUser.userAccountLinks.mapNotNull { UacfToInternalObjectConverter.convertToUserAccountLink(it) }.forEach {
            userAccountLinks.add(it)
        }
    }
}
