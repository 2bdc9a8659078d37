package com.ua.rensatix.common.auth

import j7.c_2
import k7.g
import timber.log.Timber

/**
 * Logs only that a subscription happened; the c_2 argument is ignored.
 */
object AuthenticateAsGuestSubscribeLogger : g<c_2> {
    override fun accept(it: c_2) {
        Timber.d("IdentityManagerImpl.authenticateAsGuest: ")
    }
}
