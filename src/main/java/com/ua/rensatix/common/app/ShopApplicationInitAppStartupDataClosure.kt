package com.ua.rensatix.common.app

import com.ua.zenvenix.ecomm.components.common.IdentityManager
import k7.q_2

/**
 * A [q_2] that lets through every user state except [IdentityManager.UserState.LoggedOut]
 */
internal object ShopApplicationInitAppStartupDataClosure : q_2<IdentityManager.UserState> {
    /**
     * Returning false for a logged-out state stops that emission before any downstream consumer
     * sees it.
     */
    override fun test(userState: IdentityManager.UserState) = userState !is IdentityManager.UserState.LoggedOut
}
