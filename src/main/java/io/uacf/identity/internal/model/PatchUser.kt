/*
 * Body of a password change; the user id travels with it but is never written into the body.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The body of a password change.
 */
class PatchUser {
    /**
     * Transient and not exposed, so Gson leaves it out of the JSON.
     */
    @Transient
    var userId: Long? = null
        private set

    @Expose
    @SerializedName("password")
    var password: String? = null
        private set

    fun setUserId(userId: Long) {
        this.userId = userId
    }

    fun setPassword(password: String) {
        this.password = password
    }
}
