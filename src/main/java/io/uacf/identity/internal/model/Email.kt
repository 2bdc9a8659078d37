/*
 * Gson model of one email address with its verified and primary flags. Both flags default to false
 * when the answer leaves them out.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Email() {
    @Expose
    @SerializedName("email")
    var email: String? = null

    @Expose
    @SerializedName("verified")
    var verified: Boolean = false

    @Expose
    @SerializedName("primary")
    var primary: Boolean = false

    /**
     * Copies each value of the public UacfEmail so the address can be sent in a request body.
     */
    constructor(uacfEmail: UacfEmail) : this() {
        email = uacfEmail.email
        verified = uacfEmail.verified
        primary = uacfEmail.primary
    }
}
