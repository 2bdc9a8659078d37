package com.ua.rensatix.product.ui

import k7.g

import timber.log.Timber

/**
 * Shared error callback for the cart status save; logs the failure with its stack trace.
 */
internal object BasketUpdateErrorHandler : g<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(
            throwable,
            "ShopGiftCardsProductDetailActivity.updateWithBasketData"
        )
    }
}
