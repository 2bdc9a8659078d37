package com.ua.rensatix.common.auth

import k7.g
import timber.log.Timber

/**
 * Logs customer authentication failures with the stack trace, without rethrowing.
 */
object AuthenticateAsCustomerErrorLogger : g<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "IdentityManagerImpl.authenticateAsCustomer: ")
    }
}
