package com.ua.rensatix.checkout.ui

import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutAddressError

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Wraps the cause in CheckoutAddressError so the log entry carries that error type.
 */
internal object AddressViewModelSaveAddressClosure4 : Consumer<Throwable> {
  override fun accept(it: Throwable) {
    Timber.e(CheckoutAddressError("AddressViewModel.saveAddress:", it))
  }
}
