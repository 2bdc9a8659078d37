package com.ua.rensatix.common.auth

import io.reactivex.rxjava3.functions.Consumer

/**
 * Any error passed in ends the local session, whatever its type.
 */
class LogoutOnErrorConsumer(
    private val identityManager: IdentityManagerImpl
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        identityManager.logoutLocal()
    }
}
