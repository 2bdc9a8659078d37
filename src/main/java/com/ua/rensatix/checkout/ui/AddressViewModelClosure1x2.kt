package com.ua.rensatix.checkout.ui

import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound reference to _modifiedAddress on one AddressViewModel; the receiver must be an
 * AddressViewModel or get and set throw ClassCastException.
 */
internal class AddressViewModelClosure1x2(receiver: Any?) : MutablePropertyReference0Impl(receiver, AddressViewModel::class.java, "_modifiedAddress", "get_modifiedAddress()Lcom/ua/zenvenix/ecomm/dto/common/AddressDTO;", 0) {
  override fun get() = (receiver as AddressViewModel)._modifiedAddress

  /**
   * The property holds an address, so any value that is not an AddressDTO, null included, fails the
   * cast before anything is written.
   */
  override fun set(value: Any?) {
    (receiver as AddressViewModel)._modifiedAddress = value as AddressDTO
  }
}
