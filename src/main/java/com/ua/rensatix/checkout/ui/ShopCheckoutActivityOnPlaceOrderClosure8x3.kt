package com.ua.rensatix.checkout.ui

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

internal object ShopCheckoutActivityOnPlaceOrderClosure8x3 : Consumer<Throwable> {
    /**
     * Logs a failed newsletter subscription without rethrowing.
     */
    override fun accept(error: Throwable) = Timber.e(error, "ShopCheckoutActivity.subscribeCustomerToNewsletter")
}
