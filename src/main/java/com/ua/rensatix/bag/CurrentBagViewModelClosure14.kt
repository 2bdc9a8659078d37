package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object CurrentBagViewModelClosure14 : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        // Logs basket stream failures with the throwable attached.
        Timber.e(it, "CurrentBagViewModel.basketDtoObservable:")
    }
}
