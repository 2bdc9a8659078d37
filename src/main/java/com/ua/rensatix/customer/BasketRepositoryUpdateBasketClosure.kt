package com.ua.rensatix.customer

import com.ua.zenvenix.ecomm.models.BasketInput
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Subscribe-time consumer: logs the update input when the basket update stream is subscribed,
 * before any result arrives.
 */
internal class BasketRepositoryUpdateBasketClosure(private val input: BasketInput.Update) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        Timber.d("BasketRepository.updateBasket:$input")
    }
}
