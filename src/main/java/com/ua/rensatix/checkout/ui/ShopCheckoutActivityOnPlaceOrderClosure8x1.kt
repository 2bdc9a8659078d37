package com.ua.rensatix.checkout.ui

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

internal object ShopCheckoutActivityOnPlaceOrderClosure8x1 : Consumer<Disposable> {
    /**
     * Runs on subscription, so this logs the start of the newsletter call, not its result.
     */
    override fun accept(disposable: Disposable) = Timber.d("ShopCheckoutActivity.subscribeCustomerToNewsletter:")
}
