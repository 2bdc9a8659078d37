/*
 * Gson model of a profile phone number; verified defaults to false when the answer leaves it out.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserPhone {
    @Expose
    @SerializedName("number")
    var number: String? = null

    @Expose
    @SerializedName("verified")
    var verified: Boolean = false
}
