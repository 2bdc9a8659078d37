package com.ua.rensatix.customer.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors from the order detail adapter's setup stream.
 */
internal object OrderDetailAdapterClosure2 : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Timber.e(t, "OrderDetailAdapter.init:")
    }

}
