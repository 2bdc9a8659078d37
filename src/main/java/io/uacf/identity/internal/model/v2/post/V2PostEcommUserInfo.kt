package io.uacf.identity.internal.model.v2.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.core.app.UacfUserAccountDomain
import io.uacf.identity.internal.model.Email
import io.uacf.identity.internal.model.UserAccountLink
import io.uacf.identity.internal.model.v2.patch.V2PatchUserProfile
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser

internal class V2PostEcommUserInfo {

    @SerializedName("user")
    @Expose
    var user = V2PostEcommUser()

    @SerializedName("profile")
    @Expose
    var userProfile = V2PatchUserProfile()

    @SerializedName("accountLinks")
    @Expose
    var userAccountLinks: MutableList<UserAccountLink> = mutableListOf()

    @SerializedName("emails")
    @Expose
    var emails: MutableList<Email> = mutableListOf()

    constructor()

    /**
     * The single email is always marked primary, and exactly one ECOMM_NA account link is added.
     */
    constructor(uacfV2PostEcommUser: UacfV2PostEcommUser) {
        user.password = uacfV2PostEcommUser.password
        userProfile.firstName = uacfV2PostEcommUser.firstName
        userProfile.lastName = uacfV2PostEcommUser.lastName
        userProfile.gender = uacfV2PostEcommUser.gender

        // A null email from the source is still added as an entry.
        val ecommEmail = Email()
        ecommEmail.email = uacfV2PostEcommUser.email
        ecommEmail.primary = true
        emails.add(ecommEmail)

        // Linking to the ECOMM_NA domain while the user itself defaults to the UACF domain.
        val userAccountEcommLink = UserAccountLink(UacfUserAccountDomain.ECOMM_NA)
        userAccountLinks.add(userAccountEcommLink)
    }
}
