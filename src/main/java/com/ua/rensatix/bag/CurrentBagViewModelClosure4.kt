package com.ua.rensatix.bag

import k7.g
import timber.log.Timber

internal object CurrentBagViewModelClosure4 : g<Throwable> {

    override fun accept(it: Throwable) {
        // Logs only the tag at debug level. The throwable is not recorded.
        Timber.d("CurrentBagViewModel.cartStateSubject: ")
    }
}
