package com.ua.rensatix.common.app

import com.google.gson.reflect.TypeToken
import com.ua.zenvenix.ecomm.components.common.data.UserSelectedSizePreference

/**
 * Helper class to provide generic [Type] needed for deserializing guest size preference selections
 */
class ShopPreferenceManagerGuestSizePreferenceSelectionsClosure1x1x1 internal constructor() : TypeToken<Set<UserSelectedSizePreference?>?>()
