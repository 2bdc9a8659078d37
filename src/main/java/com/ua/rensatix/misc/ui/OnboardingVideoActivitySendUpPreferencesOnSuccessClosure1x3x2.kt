package com.ua.rensatix.misc.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a failure to save personalization preference tags; nothing is retried.
 */
internal object OnboardingVideoActivitySendUpPreferencesOnSuccessClosure1x3x2: Consumer<Throwable>{

    override fun accept(error: Throwable) {
        Timber.e(error, "OnboardingVideoActivity.savePersonalizationPreferencesTags")
    }
}
