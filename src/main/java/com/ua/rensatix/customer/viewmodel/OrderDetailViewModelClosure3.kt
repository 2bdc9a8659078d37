package com.ua.rensatix.customer.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object OrderDetailViewModelClosure3 : Consumer<Throwable> {
    /**
     * Errors from the init chain are logged and otherwise dropped.
     */
    override fun accept(e: Throwable) {
        Timber.e(e, "OrderDetailViewModel.init: ")
    }
}
