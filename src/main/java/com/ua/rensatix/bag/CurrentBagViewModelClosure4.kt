package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object CurrentBagViewModelClosure4 : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        // Logs only the tag at debug level. The throwable is not recorded.
        Timber.d("CurrentBagViewModel.cartStateSubject: ")
    }
}
