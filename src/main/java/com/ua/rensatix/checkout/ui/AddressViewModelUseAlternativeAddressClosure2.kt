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
   * Null is a valid value here; any other non-AddressDTO value throws ClassCastException.
   */
  override fun set(value: Any?) {
    (receiver as AddressViewModel)._modifiedAddress = value as AddressDTO?
  }
}
