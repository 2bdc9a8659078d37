package io.uacf.identity.internal.model.v2.patch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUserProfilePreferences

import java.util.ArrayList

/**
 * Each list may be null, which is distinct from an empty list.
 */
internal class V2PatchUserProfilePreferences: BasePatch  {

    @SerializedName("athletes")
    @Expose
    var athletes: ArrayList<String>? = null

    @SerializedName("activities")
    @Expose
    var activities: ArrayList<String>? = null

    @SerializedName("genders")
    @Expose
    var genders: ArrayList<String>? = null

    constructor(): super()

    /**
     * A null source leaves all three lists null. The lists are assigned, not copied, so later
     * changes to the source's lists show up here.
     */
    constructor(uacfV2PatchUserProfilePreferences: UacfV2PatchUserProfilePreferences?): super() {
        genders = uacfV2PatchUserProfilePreferences?.genders
        activities = uacfV2PatchUserProfilePreferences?.activities
        athletes = uacfV2PatchUserProfilePreferences?.athletes
    }
}
