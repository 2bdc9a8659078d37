package com.ua.rensatix.checkout.ui.payment.idme

import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.IdMeLoginSuccess

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that logs an IdMe login success event tagged with the held scope's scopeId.
 */
internal class IdMeViewModelAddToBasketClosure1x4(
    private val scope: IdMeViewModel.UaIdMeScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        AnalyticEvent.logEvent(IdMeLoginSuccess(scope.getScopeId()))
    }
}
