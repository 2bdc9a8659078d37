package com.ua.rensatix.checkout.ui

import k7.g
import timber.log.Timber

/**
 * Error consumer for the address stream; logs the failure and keeps no state.
 */
object AddressFragmentOnViewCreatedClosure1x2 : g<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "AddressFragment.addressObservable:")
    }
}
