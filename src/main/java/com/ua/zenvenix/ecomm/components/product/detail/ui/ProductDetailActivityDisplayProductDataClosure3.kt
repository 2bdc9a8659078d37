package com.ua.zenvenix.ecomm.components.product.detail.ui

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

internal object ProductDetailActivityDisplayProductDataClosure3 : Consumer<Throwable> {
    /**
     * Errors are only logged, so a failure never crashes the screen.
     */
    override fun accept(t: Throwable) {
        Timber.e(t, "ProductDetailActivity.displayProductData:")
    }
}
