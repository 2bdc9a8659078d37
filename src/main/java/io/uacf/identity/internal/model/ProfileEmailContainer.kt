/*
 * Gson model of a user's email list and overall verified flag; email change calls return it, and
 * it can also be built from the public model.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfileEmailContainer() {
    @Expose
    @SerializedName("isEmailVerified")
    var isEmailVerified: Boolean = false

    @Expose
    @SerializedName("emails")
    var emails: MutableList<Email> = mutableListOf()

    /**
     * Each public email becomes an Email through its copying constructor, and the result replaces
     * the default list with a new mutable one.
     */
    constructor(uacfProfileEmails: UacfProfileEmails) : this() {
        isEmailVerified = uacfProfileEmails.isEmailVerified
        emails = uacfProfileEmails.emails.map { Email(it) }.toMutableList()
    }
}
