package com.ua.rensatix.checkout.ui

import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import timber.log.Timber

/**
 * Logs each basket at debug level and does nothing else, so it never changes or filters what flows
 * past it.
 */
internal class CheckoutViewModelV2Closure : suspend (BasketDTO) -> Unit {
    override suspend operator fun invoke(
        dto: BasketDTO,
    ) {
        Timber.d("CheckoutViewModelV2.onEach: $dto")
    }
}
