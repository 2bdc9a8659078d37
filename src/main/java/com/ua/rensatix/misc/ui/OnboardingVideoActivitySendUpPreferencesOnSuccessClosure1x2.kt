package com.ua.rensatix.misc.ui

import k7.g
import timber.log.Timber

/**
 * Logs a failure to save shopping preference attributes; the error is not passed on.
 */
internal object OnboardingVideoActivitySendUpPreferencesOnSuccessClosure1x2: g<Throwable>{

    override fun accept(error: Throwable) {
        Timber.e(error, "OnboardingVideoActivity.saveUserShoppingPreferencesAttributes")
    }
}
