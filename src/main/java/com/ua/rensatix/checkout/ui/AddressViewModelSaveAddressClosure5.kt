package com.ua.rensatix.checkout.ui

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Success hook for saveAddress; it logs the result through its toString.
 */
internal object AddressViewModelSaveAddressClosure5 : Consumer<AddressViewModel.AddressSavedResult> {
  override fun accept(it: AddressViewModel.AddressSavedResult) {
    Timber.d("AddressViewModel.saveAddress: $it")
  }
}
