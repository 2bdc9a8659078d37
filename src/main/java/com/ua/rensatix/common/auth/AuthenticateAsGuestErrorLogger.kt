package com.ua.rensatix.common.auth

import k7.g
import timber.log.Timber

/**
 * Logs guest authentication failures with the stack trace, without rethrowing.
 */
object AuthenticateAsGuestErrorLogger : g<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "IdentityManagerImpl.authenticateAsGuest: ")
    }
}
