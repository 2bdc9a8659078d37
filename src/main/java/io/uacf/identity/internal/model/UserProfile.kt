/*
 * Gson model of a user's personal details, with nested location and phone objects; every field is
 * nullable, and birthdate stays an unparsed string.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserProfile {
    @Expose
    @SerializedName("firstName")
    var firstName: String? = null

    @Expose
    @SerializedName("lastName")
    var lastName: String? = null

    @Expose
    @SerializedName("birthdate")
    var birthdate: String? = null

    @Expose
    @SerializedName("gender")
    var gender: String? = null

    @Expose
    @SerializedName("location")
    var location: UserLocation? = null

    @Expose
    @SerializedName("phone")
    var phone: UserPhone? = null
}
