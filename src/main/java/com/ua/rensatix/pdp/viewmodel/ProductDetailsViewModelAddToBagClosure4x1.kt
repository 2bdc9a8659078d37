package com.ua.rensatix.pdp.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object ProductDetailsViewModelAddToBagClosure4x1 : Consumer<Throwable> {
    /**
     * Wraps the error so the log message carries it as the cause.
     */
    override fun accept(error: Throwable) = Timber.e(Throwable("ProductDetailsViewModel.addToBag.mergeCurrentPreferredSize: ", error))
}
