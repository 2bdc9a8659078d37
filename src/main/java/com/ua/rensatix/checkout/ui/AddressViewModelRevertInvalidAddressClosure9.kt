package com.ua.rensatix.checkout.ui

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Error handler for the revert delete; the failure is logged, not rethrown.
 */
internal object AddressViewModelRevertInvalidAddressClosure9 : Consumer<Throwable> {
  override fun accept(it: Throwable) {
    Timber.e(it, "AddressViewModel.revertInvalidAddress.deleteAddress:")
  }
}
