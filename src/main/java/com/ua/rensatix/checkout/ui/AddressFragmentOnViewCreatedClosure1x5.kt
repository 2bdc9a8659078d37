package com.ua.rensatix.checkout.ui

import k7.g
import timber.log.Timber

/**
 * Error consumer for the input info stream; it only logs.
 */
internal object AddressFragmentOnViewCreatedClosure1x5 : g<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "AddressFragment.inputInfoObservable: ")
    }
}
