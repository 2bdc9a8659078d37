package com.ua.rensatix.misc

import com.ua.zenvenix.ecomm.components.common.GuestSizePreferencesManager
import com.ua.zenvenix.ecomm.components.common.data.UserSelectedSizePreference
import com.ua.rensatix.common.app.ShopPreferenceManager

import javax.inject.Singleton

/**
 * Stores the EComm guest user size preferences to persistence.
 */
@Singleton
class GuestSizePreferencesManagerImpl(
  private val preferenceManager: ShopPreferenceManager
) : GuestSizePreferencesManager {

  /**
   * Returns whatever set the preference manager currently holds; this class keeps no copy of its
   * own.
   */
  override fun getGuestSizePreferences(): Set<UserSelectedSizePreference> {
    return preferenceManager.guestSizePreferenceSelections
  }

  /**
   * Replaces the stored set as a whole rather than merging, so callers must pass every selection
   * to keep.
   */
  override fun saveGuestSizePreferences(sizePreferenceSelections: Set<UserSelectedSizePreference>) {
    preferenceManager.guestSizePreferenceSelections = sizePreferenceSelections
  }
}
