package io.uacf.identity.internal.model.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.identity.internal.model.UserLocation
import io.uacf.identity.sdk.model.v2.UacfV2UserBirthdate
import io.uacf.identity.sdk.model.v2.UacfV2UserEmployeeLevel
import io.uacf.identity.sdk.model.v2.UacfV2UserGender

/**
 * Profile fields are read-only from Kotlin; only sizePreferences can be reassigned.
 */
internal class V2UserProfile {
    @SerializedName("birthdate_obj")
    @Expose
    val birthdate: UacfV2UserBirthdate? = null

    @Expose
    @SerializedName("employeeLevel")
    val employeeLevel: UacfV2UserEmployeeLevel? = null

    @Expose
    @SerializedName("firstName")
    val firstName: String? = null

    @SerializedName("gender")
    @Expose
    val gender: UacfV2UserGender? = null

    @Expose
    @SerializedName("lastName")
    val lastName: String? = null

    @Expose
    @SerializedName("locale")
    val locale: String? = null

    @SerializedName("location")
    @Expose
    val location: UserLocation? = null

    @SerializedName("userId")
    @Expose
    val userId: Long? = null

    @SerializedName("vipAccountNumber")
    @Expose
    val vipAccountNumber: String? = null

    /**
     * Phone defaults to an empty string, not null.
     */
    @Expose
    @SerializedName("phone")
    val phone: String = ""

    /**
     * Preferences start as an empty object, not null.
     */
    @SerializedName("preferences")
    @Expose
    val preferences: V2UserPreferences? = V2UserPreferences()

    /**
     * Set semantics come from V2UserSizePreference equality, so two entries that differ only in
     * size replace each other.
     */
    @SerializedName("sizePreferences")
    @Expose
    var sizePreferences = hashSetOf<V2UserSizePreference>()
}
