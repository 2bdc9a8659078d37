/*
 * Public view of an internal UserProfile: the name, birthdate and gender strings are copied as
 * they are, while location and phone are converted to their public types.
 */
package io.uacf.identity.sdk.model

import io.uacf.identity.internal.model.UserProfile
import io.uacf.identity.sdk.util.InternalToUacfObjectConverter

class UacfUserProfile internal constructor(profile: UserProfile) {
    val firstName: String? = profile.firstName
    val lastName: String? = profile.lastName
    val birthdate: String? = profile.birthdate
    val gender: String? = profile.gender
    val location: UacfUserLocation? = InternalToUacfObjectConverter.convertToUacfUserLocation(profile.location)
    val phone: UacfUserPhone? = InternalToUacfObjectConverter.convertToUacfUserPhone(profile.phone)
}
