package io.uacf.identity.sdk.model.v2.patch

import io.uacf.identity.sdk.model.v2.patch.PatchUtils.Companion.addSerializableField
import java.util.HashSet
import java.util.Locale

/**
 * Every setter appends "uacfv2patchuserprofile.<field>" to the shared path list, even when the
 * value set is null.
 */
class UacfV2PatchUserProfile {

    /** Various user preferences.*/
    var preferences: UacfV2PatchUserProfilePreferences? = null
        set(value) {
            field = value
            addSerializableField("${getClassNamePrefix()}preferences")
        }

    /**
     *  User's size preferences
     */
    var sizePreferences: HashSet<UacfV2PatchUserSizePreference>? = null
        set(value) {
            field = value
            addSerializableField("${getClassNamePrefix()}sizePreferences")
            // Also records the size preference's own field paths, since a set of them is now being
            // sent.
            UacfV2PatchUserSizePreference.addSerializableFields()
        }

    private fun getClassNamePrefix(): String {
        return "${UacfV2PatchUserProfile::class.simpleName?.lowercase(Locale.ENGLISH)}."
    }
}
