/*
 * Wraps the public patch model in a User placed under the "user" key.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.identity.sdk.model.UacfPatchUser

/**
 * The body of a user update.
 */
class PatchUserInfo(uacfPatchUser: UacfPatchUser) {
    /**
     * Only the id, region and account links are copied; every other field keeps User's default of
     * null or an empty list.
     */
    @Expose
    @SerializedName("user")
    val user: User = User().apply {
        userId = uacfPatchUser.userId
        region = uacfPatchUser.region
        userAccountLinks = uacfPatchUser.userAccountLinks.map { UserAccountLink(it) }.toMutableList()
    }
}
