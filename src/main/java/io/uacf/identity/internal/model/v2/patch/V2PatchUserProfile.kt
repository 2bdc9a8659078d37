package io.uacf.identity.internal.model.v2.patch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.identity.sdk.model.v2.UacfV2UserGender
import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUserProfile
import io.uacf.identity.sdk.util.UacfToInternalObjectConverter

import java.util.HashSet

internal class V2PatchUserProfile: BasePatch  {

    @SerializedName("firstName")
    @Expose
    var firstName: String? = null

    @SerializedName("lastName")
    @Expose
    var lastName: String? = null

    @SerializedName("gender")
    @Expose
    var gender: UacfV2UserGender? = null

    @SerializedName("preferences")
    @Expose
    var preferences: V2PatchUserProfilePreferences? = null

    @SerializedName("sizePreferences")
    @Expose
    var sizePreferences: HashSet<V2PatchUserSizePreference>? = null

    /**
     * Empty instance whose name and gender fields are filled in directly, as V2PostEcommUserInfo
     * does.
     */
    constructor(): super()

    /**
     * Only preferences and sizePreferences are converted; firstName, lastName and gender stay
     * null. A null source still reaches both converters as null.
     */
    constructor(uacfV2PatchUserProfile: UacfV2PatchUserProfile?): super() {
        preferences = UacfToInternalObjectConverter.convertToV2PatchUserPreferences(uacfV2PatchUserProfile?.preferences)
        sizePreferences = UacfToInternalObjectConverter.convertToV2PatchUserSizePreferences(uacfV2PatchUserProfile?.sizePreferences)
    }
}
