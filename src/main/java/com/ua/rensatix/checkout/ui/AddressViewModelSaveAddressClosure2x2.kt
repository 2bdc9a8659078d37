package com.ua.rensatix.checkout.ui

import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Same bound reference to _modifiedAddress; get and set read and write the live field of the given
 * view model.
 */
internal class AddressViewModelSaveAddressClosure2x2(viewModel: Any?) : MutablePropertyReference0Impl(viewModel, AddressViewModel::class.java, "_modifiedAddress", "get_modifiedAddress()Lcom/ua/zenvenix/ecomm/dto/common/AddressDTO;", 0) {
  override fun get() = (receiver as AddressViewModel)._modifiedAddress

  /**
   * The property holds an address, so any value that is not an AddressDTO, null included, fails the
   * cast before anything is written.
   */
  override fun set(value: Any?) {
    (receiver as AddressViewModel)._modifiedAddress = value as AddressDTO
  }
}
