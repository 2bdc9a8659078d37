package com.ua.rensatix.checkout.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error consumer for the input info stream; it only logs.
 */
internal object AddressFragmentOnViewCreatedClosure1x5 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "AddressFragment.inputInfoObservable: ")
    }
}
