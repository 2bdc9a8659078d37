package com.ua.rensatix.checkout.ui

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Error handler for the revert save; logging only, so the failure is not rethrown.
 */
internal object AddressViewModelRevertInvalidAddressClosure5 : Consumer<Throwable> {
  override fun accept(it: Throwable) {
    Timber.e(it, "AddressViewModel.revertInvalidAddress.saveAddress:")
  }
}
