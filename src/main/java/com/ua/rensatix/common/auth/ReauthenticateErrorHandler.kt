package com.ua.rensatix.common.auth

import k7.g
import java.net.UnknownHostException

class ReauthenticateErrorHandler(private val identityManager: IdentityManagerImpl) : g<Throwable> {
    override fun accept(error: Throwable) {
        // UnknownHostException keeps the session, so being offline does not log the user out; any
        // other error does.
        if(error !is UnknownHostException){
            identityManager.logoutLocal()
        }
    }
}
