package com.ua.rensatix.bag

import k7.g
import timber.log.Timber

internal object CurrentBagViewModelClosure14 : g<Throwable> {

    override fun accept(it: Throwable) {
        // Logs basket stream failures with the throwable attached.
        Timber.e(it, "CurrentBagViewModel.basketDtoObservable:")
    }
}
