package com.ua.rensatix.common.auth

import io.reactivex.rxjava3.functions.Consumer
import java.net.UnknownHostException

class ReauthenticateErrorHandler(private val identityManager: IdentityManagerImpl) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // UnknownHostException keeps the session, so being offline does not log the user out; any
        // other error does.
        if(error !is UnknownHostException){
            identityManager.logoutLocal()
        }
    }
}
