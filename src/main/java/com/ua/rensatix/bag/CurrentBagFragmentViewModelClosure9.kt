package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object CurrentBagFragmentViewModelClosure9 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Logs the error with its stack trace, unlike the remove, saveForLater and updateQuantity
        // error consumers.
        Timber.e(it, "CurrentBagFragmentViewModel.basketDtoObservable:")
    }
}
