package com.ua.rensatix.checkout.ui

import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound reference to _modifiedAddress; the receiver is cast on every call, so a wrong type fails
 * only at get or set.
 */
internal class AddressViewModelUseAlternativeAddressClosure2(viewModel: Any?) : MutablePropertyReference0Impl(viewModel, AddressViewModel::class.java, "_modifiedAddress", "get_modifiedAddress()Lcom/ua/zenvenix/ecomm/dto/common/AddressDTO;", 0) {
  override fun get() = (receiver as AddressViewModel)._modifiedAddress

  /**
   * The property holds an address, so any value that is not an AddressDTO, null included, fails the
   * cast before anything is written.
   */
  override fun set(value: Any?) {
    (receiver as AddressViewModel)._modifiedAddress = value as AddressDTO
  }
}
