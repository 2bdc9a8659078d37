package com.ua.rensatix.size

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the size preferences screen; preferenceGroup is optional and defaults
 * to null.
 */
class SizePreferencesFragmentArgs(
    val preferenceGroup: String? = null
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SizePreferencesFragmentArgs) {
            return false
        }
        return preferenceGroup == other.preferenceGroup
    }

    /**
     * A null group hashes to 0, so two null-group instances are equal and hash alike.
     */
    override fun hashCode(): Int = preferenceGroup?.hashCode() ?: 0

    override fun toString(): String = "SizePreferencesFragmentArgs(preferenceGroup=$preferenceGroup)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SizePreferencesFragmentArgs {
            // The bundle may hold parcelled values, so it is given this class's class loader
            // before it is read.
            bundle.classLoader = SizePreferencesFragmentArgs::class.java.classLoader

            // A missing "preference_group" key yields null rather than failing.
            return SizePreferencesFragmentArgs(
                bundle.takeIf { it.containsKey("preference_group") }?.getString("preference_group")
            )
        }
    }
}
