package com.ua.rensatix.pdp.viewmodel

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ProductDetailsAnalyticsViewModelDnaViewedClosure2 : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        // Runs at subscribe time, so it marks when the DNA-viewed event starts, not its result.
        Timber.d("ProductDetailsAnalyticsViewModel.dnaViewed: ")
    }
}
