/*
 * A birthdate split into three nullable numbers, each exposed to Gson under its own name; any part
 * may be missing.
 */
package io.uacf.identity.sdk.model.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UacfV2UserBirthdate {
    @Expose @SerializedName("year") var year: Int? = null
    @Expose @SerializedName("month") var month: Int? = null
    @Expose @SerializedName("day") var day: Int? = null
}
