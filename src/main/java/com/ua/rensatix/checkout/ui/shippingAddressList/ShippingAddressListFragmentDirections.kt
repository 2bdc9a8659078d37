package com.ua.rensatix.checkout.ui.shippingAddressList

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ua.rensatix.R

class ShippingAddressListFragmentDirections private constructor() {
  /**
   * Both arguments are always written to the Bundle, so the edit screen gets a null addressId and
   * false isBillingAddress when the caller omits them.
   */
  private data class ToAddressEditFragment(
    private val addressId: String? = null,
    private val isBillingAddress: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_address_edit_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("addressId", this.addressId)
        result.putBoolean("isBillingAddress", this.isBillingAddress)
        return result
      }
  }

  companion object {
    /**
     * The only way to build this direction; the class itself has a private constructor.
     */
    fun toAddressEditFragment(addressId: String? = null, isBillingAddress: Boolean = false):
        NavDirections = ToAddressEditFragment(addressId, isBillingAddress)
  }
}
