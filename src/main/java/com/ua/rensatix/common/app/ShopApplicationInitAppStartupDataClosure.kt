package com.ua.rensatix.common.app

import com.ua.zenvenix.ecomm.components.common.IdentityManager
import io.reactivex.rxjava3.functions.Predicate

/**
 * A [Predicate] that lets through every user state except [IdentityManager.UserState.LoggedOut]
 */
internal object ShopApplicationInitAppStartupDataClosure : Predicate<IdentityManager.UserState> {
    /**
     * Returning false for a logged-out state stops that emission before any downstream consumer
     * sees it.
     */
    override fun test(userState: IdentityManager.UserState) = userState !is IdentityManager.UserState.LoggedOut
}
