package com.ua.rensatix.pdp.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object ProductDetailsViewModelClosure3 : Consumer<Throwable> {
    /**
     * Logs a failure while building the share URL, with its stack trace.
     */
    override fun accept(throwable: Throwable) = Timber.e(throwable, "ProductDetailsViewModel.shareUrl:")
}
