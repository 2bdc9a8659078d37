package com.ua.rensatix.checkout.ui

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Stateless singleton error handler; it only logs, so the failure does not reach the caller.
 */
internal object AddressViewModelClosure2 : Consumer<Throwable> {
  override fun accept(it: Throwable) {
    Timber.e(it, "AddressViewModel.customerObservable:")
  }
}
