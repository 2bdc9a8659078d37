package com.ua.rensatix.misc.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler that only logs; a failure here does not stop the screen from finishing.
 */
internal object OnboardingVideoActivityFinishActivityClosure2x2: Consumer<Throwable>{

    override fun accept(error: Throwable) {
        Timber.e(error, "OnboardingVideoActivity.finishActivity")
    }
}
