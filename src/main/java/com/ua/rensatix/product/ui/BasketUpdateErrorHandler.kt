package com.ua.rensatix.product.ui

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Shared error callback for the cart status save; logs the failure with its stack trace.
 */
internal object BasketUpdateErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(
            throwable,
            "ShopGiftCardsProductDetailActivity.updateWithBasketData"
        )
    }
}
