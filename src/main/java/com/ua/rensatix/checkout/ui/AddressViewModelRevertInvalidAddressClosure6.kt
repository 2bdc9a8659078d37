package com.ua.rensatix.checkout.ui

import com.ua.rensatix.customer.ResultAddress

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Success handler for the revert save; the string concatenation calls toString on the result.
 */
internal object AddressViewModelRevertInvalidAddressClosure6 : Consumer<ResultAddress> {
  override fun accept(it: ResultAddress) {
    Timber.d("AddressViewModel.revertInvalidAddress.saveAddress: " + it)
  }
}
