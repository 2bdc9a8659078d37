package com.ua.rensatix.common.auth

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures on the unauthorized-response stream and never rethrows them.
 */
object UnauthorizedResponseErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "IdentityManagerImpl.uacapi.unauthorizedResponseObservable: ")
    }
}
