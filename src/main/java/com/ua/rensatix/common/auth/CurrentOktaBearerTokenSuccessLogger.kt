package com.ua.rensatix.common.auth

import k7.g
import timber.log.Timber

/**
 * Logs success only; the token value is deliberately left out.
 */
object CurrentOktaBearerTokenSuccessLogger : g<String> {
    override fun accept(it: String) {
        // The token itself is not logged
        Timber.d("IdentityManagerImpl.getCurrentOktaBearerToken:onSuccess ")
    }
}
