package com.ua.zenvenix.ecomm.components.checkout.data

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object CheckoutDataManagerDeleteCustomerAddressClosure2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Logs the failure only; the error is not rethrown from here.
        Timber.e(it, "CheckoutDataManager.deleteCustomerAddress:")
    }
}
