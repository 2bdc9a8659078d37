/*
 * Gson model of a profile's location; all four parts are optional strings and stay null when
 * absent, not empty.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserLocation {
    @Expose
    @SerializedName("country")
    var country: String? = null

    @Expose
    @SerializedName("region")
    var region: String? = null

    @Expose
    @SerializedName("locality")
    var locality: String? = null

    @Expose
    @SerializedName("postalCode")
    var postalCode: String? = null
}
