package com.ua.rensatix.checkout.ui.payment.idme

import com.ua.zenvenix.ecomm.dto.basket.BasketSession

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that forwards the basket session, or null when the result holds none, to the view
 * model's analytics logging.
 */
internal class IdMeViewModelAddToBasketClosure1x7x2(
    private val viewModel: IdMeViewModel,
    private val basketResult: BasketSession,
    private val isFromBag: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.logAnalytics(
            basketDto = basketResult.orNull,
            isFromBag = isFromBag,
        )
    }
}
