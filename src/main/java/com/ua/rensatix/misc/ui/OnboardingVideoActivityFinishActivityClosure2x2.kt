package com.ua.rensatix.misc.ui

import k7.g
import timber.log.Timber

/**
 * Error handler that only logs; a failure here does not stop the screen from finishing.
 */
internal object OnboardingVideoActivityFinishActivityClosure2x2: g<Throwable>{

    override fun accept(error: Throwable) {
        Timber.e(error, "OnboardingVideoActivity.finishActivity")
    }
}
