package io.uacf.identity.sdk.model.v2.patch

import io.uacf.identity.sdk.model.v2.patch.PatchUtils.Companion.addSerializableField
import io.uacf.identity.sdk.model.v2.patch.PatchUtils.Companion.clearFieldsToBeSerialized
import java.util.HashSet
import java.util.Locale

/**
 * Records a dotted path such as "uacfv2patchuser.profile" in the shared PatchUtils list whenever a
 * nested field is assigned, and starts with that list empty.
 */
class UacfV2PatchUser {

    var userId: Long? = null

    internal var profile: UacfV2PatchUserProfile? = null
        set(value) {
            field = value
            addSerializableField("${getClassNamePrefix()}profile")
        }

    init {
        // Clears paths left by any earlier patch, so creating a second instance wipes what the
        // first one recorded.
        clearFieldsToBeSerialized()
    }

    private fun getClassNamePrefix(): String {
        // Locale.ENGLISH keeps the lowercased prefix the same on every device locale.
        return "${UacfV2PatchUser::class.simpleName?.lowercase(Locale.ENGLISH)}."
    }

    private fun initProfileIfNeeded() {
        // Assigns through the setter only when profile is null, so the profile path is recorded on
        // first use and an existing profile is kept.
        profile ?: run {
            profile = UacfV2PatchUserProfile()
        }
    }

    private fun initShoppingPreferencesIfNeeded() {
        // Preferences live under profile, so the profile must exist and be recorded first.
        initProfileIfNeeded()
        profile?.preferences ?: run {
            profile?.preferences = UacfV2PatchUserProfilePreferences()
        }
    }

    /**Preferred list of activities.
     * If preference for activities is already set then list will be replaced with the new one.  */
    fun setActivityPreferences(prefs: ArrayList<String>) {
        initShoppingPreferencesIfNeeded()
        profile?.preferences?.activities = prefs
    }

    /**Preferred list of athletes.
     * If preference for athletes are already set then list will be replaced with the new one.  */
    fun setAthletePreferences(prefs: ArrayList<String>) {
        initShoppingPreferencesIfNeeded()
        profile?.preferences?.athletes = prefs
    }

    /** Preferred list of genders.
     * If preference for genders are already set then list will be replaced with the new one.  */
    fun setGenderPreferences(prefs: ArrayList<String>) {
        initShoppingPreferencesIfNeeded()
        profile?.preferences?.genders = prefs
    }

    /**
     * Size preferences for user.
     * If preferences for sizes are already set then list will be replaced with the new one.
     */
    fun setSizePreferences(prefs: HashSet<UacfV2PatchUserSizePreference>) {
        // Size preferences sit directly on profile, so no preferences object is created here.
        initProfileIfNeeded()
        profile?.sizePreferences = prefs
    }
}
