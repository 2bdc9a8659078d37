package com.ua.rensatix.common.auth

import k7.g
import timber.log.Timber

/**
 * Logs failures on the unauthorized-response stream and never rethrows them.
 */
object UnauthorizedResponseErrorLogger : g<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "IdentityManagerImpl.uacapi.unauthorizedResponseObservable: ")
    }
}
