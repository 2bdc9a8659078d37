/*
 * Public view of V2UserPreferences: three non-null string lists read from it at construction.
 */
package io.uacf.identity.sdk.model.v2

import io.uacf.identity.internal.model.v2.V2UserPreferences

class UacfV2UserPreferences internal constructor(preferences: V2UserPreferences) {
    val genders: List<String> = preferences.genders
    val athletes: List<String> = preferences.athletes
    val activities: List<String> = preferences.activities
}
