package com.ua.rensatix.customer

import com.ua.zenvenix.ecomm.models.BasketInput
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error consumer for removing promotions; logs the failure with the promotion inputs so the failed
 * request can be traced.
 */
internal class BasketRepositoryRemovePromotionsFromBasketClosure2(private val input: List<BasketInput.Remove.Promotion>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "BasketRepository.removePromotionsFromBasket:$input")
    }
}
