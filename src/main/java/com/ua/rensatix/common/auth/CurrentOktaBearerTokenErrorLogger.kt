package com.ua.rensatix.common.auth

import k7.g
import timber.log.Timber

/**
 * Logs token fetch failures with the stack trace, without rethrowing.
 */
object CurrentOktaBearerTokenErrorLogger : g<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "IdentityManagerImpl.getCurrentOktaBearerToken:onError ")
    }
}
