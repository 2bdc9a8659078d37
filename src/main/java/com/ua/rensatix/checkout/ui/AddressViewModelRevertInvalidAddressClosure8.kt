package com.ua.rensatix.checkout.ui

import io.reactivex.rxjava3.disposables.Disposable

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Called on subscribe to the revert delete step; it logs only and leaves the Disposable untouched.
 */
internal object AddressViewModelRevertInvalidAddressClosure8 : Consumer<Disposable> {
  override fun accept(it: Disposable) {
    Timber.d("AddressViewModel.revertInvalidAddress.deleteAddress:")
  }
}
