package com.ua.rensatix.misc.data

import com.ua.velsania.model.preferences.PreferencesOption

/**
 * Has no error callback; getSelectedPreferences reports a missing cache entry as an empty list.
 */
interface GetPreferencesListener {

    /**
     * Called when preferences were loaded
     * @param selections List of the user's selected personalization preferences
     */
    fun onSuccess(selections: List<PreferencesOption>)
}
