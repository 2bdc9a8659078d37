package com.ua.rensatix.common.auth

import k7.g

/**
 * Any error passed in ends the local session, whatever its type.
 */
class LogoutOnErrorConsumer(
    private val identityManager: IdentityManagerImpl
) : g<Throwable> {
    override fun accept(it: Throwable) {
        identityManager.logoutLocal()
    }
}
