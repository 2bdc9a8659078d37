package com.ua.rensatix.customer

import com.ua.zenvenix.ecomm.models.BasketInput
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error consumer for a basket update; logs the throwable together with the update input.
 */
internal class BasketRepositoryUpdateBasketClosure2(private val input: BasketInput.Update) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "BasketRepository.updateBasket:$input")
    }
}
