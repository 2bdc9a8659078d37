package com.ua.rensatix.pdp.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object ProductDetailsViewModelToggleSavedItemClosure5 : Consumer<Throwable> {
    /**
     * Logs a failure while adding a saved item, with its stack trace.
     */
    override fun accept(throwable: Throwable) = Timber.e(throwable, "ProductDetailsViewModel.toggleSavedItem.add:")
}
