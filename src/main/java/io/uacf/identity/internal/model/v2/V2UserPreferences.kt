package io.uacf.identity.internal.model.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Preference lists start out empty, not null.
 */
class V2UserPreferences {

    @SerializedName("genders")
    @Expose
    var genders = arrayListOf<String>()

    @SerializedName("athletes")
    @Expose
    var athletes = arrayListOf<String>()

    @SerializedName("activities")
    @Expose
    var activities = arrayListOf<String>()

}
