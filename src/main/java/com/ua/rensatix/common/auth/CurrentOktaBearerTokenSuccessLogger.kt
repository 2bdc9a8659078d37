package com.ua.rensatix.common.auth

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs success only; the token value is deliberately left out.
 */
object CurrentOktaBearerTokenSuccessLogger : Consumer<String> {
    override fun accept(it: String) {
        // The token itself is not logged
        Timber.d("IdentityManagerImpl.getCurrentOktaBearerToken:onSuccess ")
    }
}
