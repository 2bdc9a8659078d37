package com.ua.rensatix.checkout.ui

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

internal object ShopCheckoutActivityOnPlaceOrderClosure7 : Consumer<Throwable> {
    /**
     * Logs a failure from onPlaceOrder; the error is not rethrown.
     */
    override fun accept(error: Throwable) = Timber.e(error, "ShopCheckoutActivity.onPlaceOrder")
}
