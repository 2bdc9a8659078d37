package com.ua.rensatix.checkout.ui

import io.reactivex.rxjava3.disposables.Disposable

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Called on subscribe to the save step of revertInvalidAddress; it only logs and never disposes.
 */
internal object AddressViewModelRevertInvalidAddressClosure4 : Consumer<Disposable> {
  override fun accept(it: Disposable) {
    Timber.d("AddressViewModel.revertInvalidAddress.saveAddress:")
  }
}
