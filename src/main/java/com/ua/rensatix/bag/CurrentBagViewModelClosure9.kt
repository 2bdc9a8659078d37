package com.ua.rensatix.bag

import k7.g
import timber.log.Timber

internal object CurrentBagViewModelClosure9 : g<Throwable> {

    override fun accept(it: Throwable) {
        // Debug-logs the analytics tag only. The throwable is not included.
        Timber.d("CurrentBagViewModel.analyticsManagerImpl: ")
    }
}
