package com.ua.zenvenix.ecomm.components.checkout.data

import k7.g
import timber.log.Timber

internal object CheckoutDataManagerUpdateCustomerAddressClosure2 : g<Throwable> {
    override fun accept(it: Throwable) {
        // Logs the failure only; the error is not rethrown from here.
        Timber.e(it, "CheckoutDataManager.updateCustomerAddress:")
    }
}
