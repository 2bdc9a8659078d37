package com.ua.rensatix.misc.ui

import com.ua.velsania.model.preferences.PreferencesCategory

interface OnboardingContract {

    /**
     * Callback for preference categories, or an error when loading fails.
     */
    interface View {
        fun onPreferences(categories :List<PreferencesCategory>)
        fun onError(e: Throwable)
    }

}
