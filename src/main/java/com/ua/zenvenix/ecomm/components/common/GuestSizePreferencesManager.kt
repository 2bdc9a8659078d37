package com.ua.zenvenix.ecomm.components.common

import com.ua.zenvenix.ecomm.components.common.data.UserSelectedSizePreference

/**
 * Stores size preferences for a user who is not authenticated, so they survive until they can be
 * moved to the account.
 */
interface GuestSizePreferencesManager {
    fun saveGuestSizePreferences(sizePreferenceSelections: Set<UserSelectedSizePreference>)
    fun getGuestSizePreferences(): Set<UserSelectedSizePreference>
}
