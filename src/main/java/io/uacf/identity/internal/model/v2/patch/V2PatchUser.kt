package io.uacf.identity.internal.model.v2.patch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.identity.internal.model.UserAccountLink
import io.uacf.identity.sdk.model.v2.patch.PatchUtils
import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUser
import io.uacf.identity.sdk.util.UacfToInternalObjectConverter

import java.util.ArrayList

internal class V2PatchUser: BasePatch {

    /**
     * Seeded from PatchUtils; the accountLinks setter appends to this list, so assigning
     * accountLinks twice records the name twice.
     */
    var fieldsToBeSerialized: ArrayList<String> = PatchUtils.fieldsToBeSerialized

    /**
     * Not annotated with Expose, so it stays out of the request body when Gson serializes only
     * exposed fields.
     */
    var userId: Long? = null

    @SerializedName("profile")
    @Expose
    var profile: V2PatchUserProfile? = null

    @SerializedName("accountLinks")
    @Expose
    var accountLinks: List<UserAccountLink> = ArrayList()
        set(value) {
            field = value
            // Record the field so it is included when the patch is serialized
            fieldsToBeSerialized.add("accountLinks")
        }

    constructor(): super()

    /**
     * Account links are not copied here; they are recorded for serialization only when assigned
     * through the setter.
     */
    constructor(uacfV2PatchUser: UacfV2PatchUser): super() {
        userId = uacfV2PatchUser.userId
        profile = UacfToInternalObjectConverter.convertToV2PatchUserProfile(uacfV2PatchUser.profile)
    }
}
