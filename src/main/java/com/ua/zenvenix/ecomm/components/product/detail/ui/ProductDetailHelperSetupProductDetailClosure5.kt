package com.ua.zenvenix.ecomm.components.product.detail.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler that only logs. The failure is not propagated or retried.
 */
internal object ProductDetailHelperSetupProductDetailClosure5 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "ProductDetailHelper.processSizePreferencesForProduct")
    }
}
