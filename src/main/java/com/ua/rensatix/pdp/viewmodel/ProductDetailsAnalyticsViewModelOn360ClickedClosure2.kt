package com.ua.rensatix.pdp.viewmodel

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ProductDetailsAnalyticsViewModelOn360ClickedClosure2 : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        // Runs at subscribe time only; it logs the start, not the sent event.
        Timber.d("ProductDetailsAnalyticsViewModel.on360Clicked: ")
    }
}
