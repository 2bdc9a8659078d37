package com.ua.rensatix.checkout.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error consumer for the address stream; logs the failure and keeps no state.
 */
object AddressFragmentOnViewCreatedClosure1x2 : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "AddressFragment.addressObservable:")
    }
}
