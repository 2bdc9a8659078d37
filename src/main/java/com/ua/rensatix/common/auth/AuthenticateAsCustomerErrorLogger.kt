package com.ua.rensatix.common.auth

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs customer authentication failures with the stack trace, without rethrowing.
 */
object AuthenticateAsCustomerErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "IdentityManagerImpl.authenticateAsCustomer: ")
    }
}
