package com.ua.rensatix.common.auth

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs only that a subscription happened; the Disposable argument is ignored.
 */
object CurrentOktaBearerTokenSubscribeLogger : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.d("IdentityManagerImpl.getCurrentOktaBearerToken:doOnSubscribe ")
    }
}
