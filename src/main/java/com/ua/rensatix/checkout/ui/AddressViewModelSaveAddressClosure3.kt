package com.ua.rensatix.checkout.ui

import io.reactivex.rxjava3.disposables.Disposable

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Subscribe hook for saveAddress; logging only, with no effect on the subscription.
 */
internal object AddressViewModelSaveAddressClosure3 : Consumer<Disposable> {
  override fun accept(it: Disposable) {
    Timber.d("AddressViewModel.saveAddress:")
  }
}
