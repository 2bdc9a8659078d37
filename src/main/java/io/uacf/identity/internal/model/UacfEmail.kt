package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Copies the three values from the given Email once, when the object is built; later changes to
 * that Email are not reflected here.
 */
class UacfEmail(email: Email) {
    @Expose
    @SerializedName("verified")
    val verified = email.verified
    @Expose
    @SerializedName("primary")
    val primary = email.primary
    @Expose
    @SerializedName("email")
    val email = email.email
}
