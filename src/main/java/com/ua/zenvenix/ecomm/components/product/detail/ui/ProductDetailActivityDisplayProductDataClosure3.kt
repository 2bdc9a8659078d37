package com.ua.zenvenix.ecomm.components.product.detail.ui

import b9.g_2

import timber.log.Timber

internal object ProductDetailActivityDisplayProductDataClosure3 : g_2<Throwable> {
    /**
     * Errors are only logged, so a failure never crashes the screen.
     */
    override fun accept(t: Throwable) {
        Timber.e(t, "ProductDetailActivity.displayProductData:")
    }
}
