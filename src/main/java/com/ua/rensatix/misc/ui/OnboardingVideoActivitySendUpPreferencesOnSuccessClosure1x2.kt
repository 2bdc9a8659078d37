package com.ua.rensatix.misc.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a failure to save shopping preference attributes; the error is not passed on.
 */
internal object OnboardingVideoActivitySendUpPreferencesOnSuccessClosure1x2: Consumer<Throwable>{

    override fun accept(error: Throwable) {
        Timber.e(error, "OnboardingVideoActivity.saveUserShoppingPreferencesAttributes")
    }
}
