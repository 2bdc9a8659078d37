package com.ua.rensatix.customer.ui

import k7.g
import timber.log.Timber

/**
 * Logs errors from the order detail adapter's setup stream.
 */
internal object OrderDetailAdapterClosure2 : g<Throwable> {

    override fun accept(t: Throwable) {
        Timber.e(t, "OrderDetailAdapter.init:")
    }

}
