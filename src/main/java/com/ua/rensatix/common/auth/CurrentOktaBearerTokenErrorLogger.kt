package com.ua.rensatix.common.auth

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs token fetch failures with the stack trace, without rethrowing.
 */
object CurrentOktaBearerTokenErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "IdentityManagerImpl.getCurrentOktaBearerToken:onError ")
    }
}
