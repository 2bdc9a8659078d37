/*
 * Public read-only view of an internal V2UserProfile, read at construction. Plain values are
 * copied as they are, while location, preferences and size preferences are converted to public
 * types.
 */
package io.uacf.identity.sdk.model.v2

import io.uacf.identity.internal.model.v2.V2UserProfile
import io.uacf.identity.sdk.model.UacfUserLocation
import io.uacf.identity.sdk.util.InternalToUacfObjectConverter

class UacfV2UserProfile internal constructor(profile: V2UserProfile) {
    val userId: Long? = profile.userId
    val firstName: String? = profile.firstName
    val lastName: String? = profile.lastName
    val gender: UacfV2UserGender? = profile.gender
    val birthdate: UacfV2UserBirthdate? = profile.birthdate
    val employeeLevel: UacfV2UserEmployeeLevel? = profile.employeeLevel
    val locale: String? = profile.locale
    val location: UacfUserLocation? = InternalToUacfObjectConverter.convertToUacfUserLocation(profile.location)
    val vipAccountNumber: String? = profile.vipAccountNumber
    /**
     * phone is non-null here, unlike the other strings.
     */
    val phone: String = profile.phone
    /**
     * Converted only when present; a missing preferences block stays null.
     */
    val preferences: UacfV2UserPreferences? = profile.preferences?.let { InternalToUacfObjectConverter.convertToUacfV2UserPreferences(it) }
    /**
     * Always a set, never null.
     */
    val sizePreferences: Set<UacfV2UserSizePreference> = InternalToUacfObjectConverter.convertToUacfV2UserSizePreferences(profile.sizePreferences)
}
