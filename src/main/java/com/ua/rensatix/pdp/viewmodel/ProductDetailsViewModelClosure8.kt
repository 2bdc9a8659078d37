package com.ua.rensatix.pdp.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object ProductDetailsViewModelClosure8 : Consumer<Throwable> {
    /**
     * Logs an init-stream failure with its stack trace; nothing is rethrown.
     */
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "ProductDetailsViewModel.init:")
    }
}
