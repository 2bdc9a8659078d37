package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object CurrentBagViewModelClosure9 : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        // Debug-logs the analytics tag only. The throwable is not included.
        Timber.d("CurrentBagViewModel.analyticsManagerImpl: ")
    }
}
