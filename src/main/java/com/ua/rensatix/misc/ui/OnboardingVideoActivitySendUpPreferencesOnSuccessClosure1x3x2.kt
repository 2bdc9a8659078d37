package com.ua.rensatix.misc.ui

import k7.g
import timber.log.Timber

/**
 * Logs a failure to save personalization preference tags; nothing is retried.
 */
internal object OnboardingVideoActivitySendUpPreferencesOnSuccessClosure1x3x2: g<Throwable>{

    override fun accept(error: Throwable) {
        Timber.e(error, "OnboardingVideoActivity.savePersonalizationPreferencesTags")
    }
}
