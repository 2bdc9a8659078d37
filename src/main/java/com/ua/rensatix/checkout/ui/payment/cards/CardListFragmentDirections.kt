package com.ua.rensatix.checkout.ui.payment.cards

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ua.rensatix.R

public class CardListFragmentDirections private constructor() {
  public companion object {
    public fun toAddressEdit(addressId: String?, isBillingAddress: Boolean):
        NavDirections = ToAddressEdit(addressId, isBillingAddress)
  }

  /**
   * Both arguments have defaults, so a null addressId and false flag are valid states.
   */
  private class ToAddressEdit(
    private val addressId: String? = null,
    private val isBillingAddress: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.to_address_edit

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Bundle keys must match the argument names declared for this destination, or the receiver
        // reads nothing.
        result.putString("addressId", this@ToAddressEdit.addressId)
        result.putBoolean("isBillingAddress", this@ToAddressEdit.isBillingAddress)
        return result
      }

    /**
     * Equality covers both arguments but not actionId, which is fixed for this class.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToAddressEdit) return false

      other as ToAddressEdit

      if (addressId != other.addressId) return false
      if (isBillingAddress != other.isBillingAddress) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = addressId?.hashCode() ?: 0
      // Example: a null addressId hashes to 0, giving 31 * 0 + flag hash.
      result = 31 * result + isBillingAddress.hashCode()
      return result
    }

    public override fun toString(): String = "ToAddressEdit(addressId=$addressId," +
        " isBillingAddress=$isBillingAddress)"
  }
}
